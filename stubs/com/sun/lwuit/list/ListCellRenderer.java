/* Stand-in for LWUIT's ListCellRenderer, written for this project: gives the component that
 * paints one row of a List, and the one painted behind the selected row. */
package com.sun.lwuit.list;

import com.sun.lwuit.Component;
import com.sun.lwuit.List;

public interface ListCellRenderer {
    Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected);

    Component getListFocusComponent(List list);
}
