package com.sun.lwuit.impl;

import com.sun.lwuit.impl.blackberry.BlackBerryTouchImplementation;

public class ImplementationFactory {
     /**
     * The instance of the current singleton factory
     */
    private static ImplementationFactory instance = new ImplementationFactory();
     
    /**
     * Protected constructor so the factory can be extended
     */
    protected ImplementationFactory(){
    }

    /**
     * Returns the singleton instance of the factory
     * @return the instance of the factory for this session
     */
    public static ImplementationFactory getInstance(){
        return instance;
    }

    /**
     * Replaces the factory instance
     * @param factory the new factory for this session
     */
    public static void setInstance(ImplementationFactory factory){
        // Callers of getInstance receive this factory from then on.
        instance = factory;
    }

    /**
     * Default implementation for this factory; a subclass installed through setInstance can
     * override this to return a different implementation.
     */
    public LWUITImplementation createImplementation() {
        return new BlackBerryTouchImplementation();// touch
    }
}
