/*
 * Shapes Arabic-script text for display by turning each character into a positional form chosen
 * from its neighbours, and offers helpers that reverse character, word, digit and Latin runs.
 * mirror drives the shaping: it pads the input, calls convertUnitoUni once per character with the
 * raw previous and next characters, and gathers results in the static buffer b. convertUnitoUni
 * can reach back into b through removeLastChar to merge a lam with the following alef-type letter,
 * and lamAlef then adjusts those ligatures using isIsolatedFi. display and myDisplay wrap mirror;
 * the remaining methods are independent string transforms.
 */
package com.dalvifen.localization;

import com.beldelor.midlets.MainMidlet;

import java.util.Vector;

public class ToUnicode {
  /**
   * Shared scratch buffer: mirror appends shaped characters here, convertUnitoUni trims its last
   * character through removeLastChar, and mirror empties it after copying. It is therefore empty
   * between calls, and one mirror call must finish before another starts.
   */
  private static StringBuffer b;

  static {
    b = new StringBuffer();
  }

  public ToUnicode() {
  }

  /**
   * Copies every character of text that does not appear in the tashkeel set, keeping order; empty
   * input gives "", and null input throws NullPointerException at text.length().
   */
  public static String removeTashkeel(String text) {
    String tashkeel = "\u064b\u064d\u064c\u0650\u064e\u064f\u0650\u0651\u0652\u0653\u0659\u06dc\u06e1";
    StringBuffer sb = new StringBuffer();

    for (int i = 0; i < text.length(); i++) {
      if (tashkeel.indexOf(text.charAt(i)) == -1) {
        sb.append(text.charAt(i));
      }
    }
    return sb.toString();
  }

  /**
   * Returns the shaped code point for arr_c given its raw neighbours, and mirror casts the int
   * back to char. The first matching if wins, so reordering the checks changes the output. As a
   * side effect it may shorten b when it forms a lam-alef ligature.
   */
  public final static int convertUnitoUni(char arr_p, char arr_c, char arr_n) {
    // Swaps the two parentheses before any range checks; every other character continues to the
    // checks below.
    if (arr_c == '(') return ')';
    else if (arr_c == ')') return '('; 
    
    boolean isolated = false, finall = false, medial = false, initial = false,
            arr_p_is_letter = false, arr_n_is_letter = false;

    // English and every non-Arabic case
    if (arr_c == '(') {
      return ')';
    } else if (arr_c == ')') {
      return '(';
    } else if (arr_c < 1536) {
      return arr_c;
    } else if (arr_c >= 1776 && arr_c <= 1785) {
      return (arr_c - 1776 + 128);
    } else {
      // Check if next and previous characters exist and are Arabic
      if (arr_p >= 1568 && arr_p <= 1744) {
        arr_p_is_letter = true;
      } else {
        arr_p_is_letter = false;
      }
      if (arr_n >= 1568 && arr_n <= 1744) {
        arr_n_is_letter = true;
      } else {
        arr_n_is_letter = false;
      }

      // Check case and assign appropriate flag

      if (arr_p_is_letter && arr_n_is_letter) {
        medial = true;
      } else if (arr_p_is_letter && !arr_n_is_letter) {
        finall = true;
      } else if (!arr_p_is_letter && arr_n_is_letter) {
        initial = true;
      } else {
        isolated = true;
      }
      // Handle Arabic punctuations
      if (arr_c == 1548) {
        return 1548;
      }
      if (arr_c == 1600) {
        return 1600;
      }
      if (arr_c == 1567) {
        return 1567;
      }
      // Arabic characters conversion
      if (arr_c == 1570 && (isolated || initial)) {
        return 65153;
      }
      if (arr_c == 1570 && isIsolatedFinal(arr_p) && medial) {
        return 65153;
      }
      if (arr_c == 1570 && isIsolatedFinal(arr_p) && finall) {
        return 65153;
      }
      // Reached only when the previous character is 1604. That neighbour is a letter, so the flag
      // is medial or finall, and isIsolatedFinal(1604) is false, so the checks above never return
      // first. removeLastChar drops the form already written for that previous position, and this
      // one ligature value replaces both characters.
      if (arr_c == 1570 && arr_p == 1604) {
        removeLastChar();
        return 65270;
      }
      if (arr_c == 1570 && (medial || finall)) {
        return 65154;
      }

      // Four-form letters follow a six-check pattern: isolated; final after a non-joiner becomes
      // isolated; final; medial after a non-joiner becomes the initial value; medial; initial. For
      // example, 1576 between 1575 and 1580 is medial, and isIsolatedFinal(1575) is true, so the
      // result is 65169.
      if (arr_c == 1574 && isolated) {
        return 65161;
      }
      if (arr_c == 1574 && isIsolatedFinal(arr_p) && finall) {
        return 65161;
      }
      if (arr_c == 1574 && finall) {
        return 65162;
      }
      if (arr_c == 1574 && isIsolatedFinal(arr_p) && medial) {
        return 65163;
      }
      if (arr_c == 1574 && medial) {
        return 65164;
      }
      if (arr_c == 1574 && initial) {
        return 65163;
      }

      // 1569 always comes back unchanged, so it never joins in either direction.
      if (arr_c == 1569) {
        return 1569;
      }

      if (arr_c == 1575 && (isolated || initial)) {
        return 65165;
      }
      if (arr_c == 1575 && isIsolatedFinal(arr_p) && medial) {
        return 65165;
      }
      if (arr_c == 1575 && isIsolatedFinal(arr_p) && finall) {
        return 65165;
      }
      if (arr_c == 1575 && arr_p == 1604) {
        removeLastChar();
        return 65276;
      }
      if (arr_c == 1575 && (medial || finall)) {
        return 65166;
      }

      if (arr_c == 1571 && (isolated || initial)) {
        return 65155;
      }
      if (arr_c == 1571 && isIsolatedFinal(arr_p) && medial) {
        return 65155;
      }
      if (arr_c == 1571 && isIsolatedFinal(arr_p) && finall) {
        return 65155;
      }
      if (arr_c == 1571 && arr_p == 1604) {
        removeLastChar();
        return 65272;
      }
      if (arr_c == 1571 && (medial || finall)) {
        return 65156;
      }

      if (arr_c == 1573 && (isolated || initial)) {
        return 65159;
      }
      if (arr_c == 1573 && isIsolatedFinal(arr_p) && medial) {
        return 65159;
      }
      if (arr_c == 1573 && isIsolatedFinal(arr_p) && finall) {
        return 65159;
      }
      if (arr_c == 1573 && arr_p == 1604) {
        removeLastChar();
        return 65274;
      }
      if (arr_c == 1573 && (medial || finall)) {
        return 65160;
      }

      if (arr_c == 1576 && isolated) {
        return 65167;
      }
      if (arr_c == 1576 && isIsolatedFinal(arr_p) && finall) {
        return 65167;
      }
      if (arr_c == 1576 && finall) {
        return 65168;
      }
      if (arr_c == 1576 && isIsolatedFinal(arr_p) && medial) {
        return 65169;
      }
      if (arr_c == 1576 && medial) {
        return 65170;
      }
      if (arr_c == 1576 && initial) {
        return 65169;
      }
      
        // Same six-check pattern, but with values from a lower range. isIsolatedFi lists this
        // letter's initial and medial values explicitly because its blanket range test would
        // otherwise treat them as non-joining.
        if (arr_c == 1662 && isolated) {
            return 64342;
        }
        if (arr_c == 1662 && isIsolatedFinal(arr_p) && finall) {
            return 64342;
        }
        if (arr_c == 1662 && finall) {
            return 64343;
        }
        if (arr_c == 1662 && isIsolatedFinal(arr_p) && medial) {
            return 64344;
        }
        if (arr_c == 1662 && medial) {
            return 64345;
        }
        if (arr_c == 1662 && initial) {
            return 64344;
        }

      if (arr_c == 1578 && isolated) {
        return 65173;
      }
      if (arr_c == 1578 && isIsolatedFinal(arr_p) && finall) {
        return 65173;
      }
      if (arr_c == 1578 && finall) {
        return 65174;
      }
      if (arr_c == 1578 && isIsolatedFinal(arr_p) && medial) {
        return 65175;
      }
      if (arr_c == 1578 && medial) {
        return 65176;
      }
      if (arr_c == 1578 && initial) {
        return 65175;
      }

      if (arr_c == 1579 && isolated) {
        return 65177;
      }
      if (arr_c == 1579 && isIsolatedFinal(arr_p) && finall) {
        return 65177;
      }
      if (arr_c == 1579 && finall) {
        return 65178;
      }
      if (arr_c == 1579 && isIsolatedFinal(arr_p) && medial) {
        return 65179;
      }
      if (arr_c == 1579 && medial) {
        return 65180;
      }
      if (arr_c == 1579 && initial) {
        return 65179;
      }

      if (arr_c == 1580 && isolated) {
        return 65181;
      }
      if (arr_c == 1580 && isIsolatedFinal(arr_p) && finall) {
        return 65181;
      }
      if (arr_c == 1580 && finall) {
        return 65182;
      }
      if (arr_c == 1580 && isIsolatedFinal(arr_p) && medial) {
        return 65183;
      }
      if (arr_c == 1580 && medial) {
        return 65184;
      }
      if (arr_c == 1580 && initial) {
        return 65183;
      }
      
        if (arr_c == 1670 && isolated) {
            return 64378;
        }
        if (arr_c == 1670 && isIsolatedFinal(arr_p) && finall) {
            return 64378;
        }
        if (arr_c == 1670 && finall) {
            return 64379;
        }
        if (arr_c == 1670 && isIsolatedFinal(arr_p) && medial) {
            return 64380;
        }
        if (arr_c == 1670 && medial) {
            return 64381;
        }
        if (arr_c == 1670 && initial) {
            return 64380;
        }
        

      if (arr_c == 1581 && isolated) {
        return 65185;
      }
      if (arr_c == 1581 && isIsolatedFinal(arr_p) && finall) {
        return 65185;
      }
      if (arr_c == 1581 && finall) {
        return 65186;
      }
      if (arr_c == 1581 && isIsolatedFinal(arr_p) && medial) {
        return 65187;
      }
      if (arr_c == 1581 && medial) {
        return 65188;
      }
      if (arr_c == 1581 && initial) {
        return 65187;
      }

      if (arr_c == 1582 && isolated) {
        return 65189;
      }
      if (arr_c == 1582 && isIsolatedFinal(arr_p) && finall) {
        return 65189;
      }
      if (arr_c == 1582 && finall) {
        return 65190;
      }
      if (arr_c == 1582 && isIsolatedFinal(arr_p) && medial) {
        return 65191;
      }
      if (arr_c == 1582 && medial) {
        return 65192;
      }
      if (arr_c == 1582 && initial) {
        return 65191;
      }

      // Two-value letter: medial shares the final value and initial shares the isolated value, so
      // this letter never connects to the character after it.
      if (arr_c == 1583 && isolated) {
        return 65193;
      }
      if (arr_c == 1583 && isIsolatedFinal(arr_p) && finall) {
        return 65193;
      }
      if (arr_c == 1583 && finall) {
        return 65194;
      }
      if (arr_c == 1583 && isIsolatedFinal(arr_p) && medial) {
        return 65193;
      }
      if (arr_c == 1583 && medial) {
        return 65194;
      }
      if (arr_c == 1583 && initial) {
        return 65193;
      }

      if (arr_c == 1584 && isolated) {
        return 65195;
      }
      if (arr_c == 1584 && isIsolatedFinal(arr_p) && finall) {
        return 65195;
      }
      if (arr_c == 1584 && finall) {
        return 65196;
      }
      if (arr_c == 1584 && isIsolatedFinal(arr_p) && medial) {
        return 65195;
      }
      if (arr_c == 1584 && medial) {
        return 65196;
      }
      if (arr_c == 1584 && initial) {
        return 65195;
      }

      if (arr_c == 1585 && isolated) {
        return 65197;
      }
      if (arr_c == 1585 && isIsolatedFinal(arr_p) && finall) {
        return 65197;
      }
      if (arr_c == 1585 && finall) {
        return 65198;
      }
      if (arr_c == 1585 && isIsolatedFinal(arr_p) && medial) {
        return 65197;
      }
      if (arr_c == 1585 && medial) {
        return 65198;
      }
      if (arr_c == 1585 && initial) {
        return 65197;
      }

      if (arr_c == 1586 && isolated) {
        return 65199;
      }
      if (arr_c == 1586 && isIsolatedFinal(arr_p) && finall) {
        return 65199;
      }
      if (arr_c == 1586 && finall) {
        return 65200;
      }
      if (arr_c == 1586 && isIsolatedFinal(arr_p) && medial) {
        return 65199;
      }
      if (arr_c == 1586 && medial) {
        return 65200;
      }
      if (arr_c == 1586 && initial) {
        return 65199;
      }

        // Two-value letter like the block above; its initial case already returns 64394 at the
        // first initial check.
        if (arr_c == 1688 && isolated) {
            return 64394;
        }
        if (arr_c == 1688 && isIsolatedFinal(arr_p) && finall) {
            return 64394;
        }
        if (arr_c == 1688 && finall) {
            return 64395;
        }
        if (arr_c == 1688 && isIsolatedFinal(arr_p) && medial) {
            return 64394;
        }
        if (arr_c == 1688 && medial) {
            return 64395;
        }
        if (arr_c == 1688 && initial) {
            return 64394;
        }
        if (arr_c == 1688 && initial) {
            return 1688;
        }
      
      
      if (arr_c == 1587 && isolated) {
        return 65201;
      }
      if (arr_c == 1587 && isIsolatedFinal(arr_p) && finall) {
        return 65201;
      }
      if (arr_c == 1587 && finall) {
        return 65202;
      }
      if (arr_c == 1587 && isIsolatedFinal(arr_p) && medial) {
        return 65203;
      }
      if (arr_c == 1587 && medial) {
        return 65204;
      }
      if (arr_c == 1587 && initial) {
        return 65203;
      }

      if (arr_c == 1588 && isolated) {
        return 65205;
      }
      if (arr_c == 1588 && isIsolatedFinal(arr_p) && finall) {
        return 65205;
      }
      if (arr_c == 1588 && finall) {
        return 65206;
      }
      if (arr_c == 1588 && isIsolatedFinal(arr_p) && medial) {
        return 65207;
      }
      if (arr_c == 1588 && medial) {
        return 65208;
      }
      if (arr_c == 1588 && initial) {
        return 65207;
      }

      if (arr_c == 1589 && isolated) {
        return 65209;
      }
      if (arr_c == 1589 && isIsolatedFinal(arr_p) && finall) {
        return 65209;
      }
      if (arr_c == 1589 && finall) {
        return 65210;
      }
      if (arr_c == 1589 && isIsolatedFinal(arr_p) && medial) {
        return 65211;
      }
      if (arr_c == 1589 && medial) {
        return 65212;
      }
      if (arr_c == 1589 && initial) {
        return 65211;
      }

      if (arr_c == 1590 && isolated) {
        return 65213;
      }
      if (arr_c == 1590 && isIsolatedFinal(arr_p) && finall) {
        return 65213;
      }
      if (arr_c == 1590 && finall) {
        return 65214;
      }
      if (arr_c == 1590 && isIsolatedFinal(arr_p) && medial) {
        return 65215;
      }
      if (arr_c == 1590 && medial) {
        return 65216;
      }
      if (arr_c == 1590 && initial) {
        return 65215;
      }

      if (arr_c == 1591 && isolated) {
        return 65217;
      }
      if (arr_c == 1591 && isIsolatedFinal(arr_p) && finall) {
        return 65217;
      }
      if (arr_c == 1591 && finall) {
        return 65218;
      }
      if (arr_c == 1591 && isIsolatedFinal(arr_p) && medial) {
        return 65219;
      }
      if (arr_c == 1591 && medial) {
        return 65220;
      }
      if (arr_c == 1591 && initial) {
        return 65219;
      }

      if (arr_c == 1592 && isolated) {
        return 65221;
      }
      if (arr_c == 1592 && isIsolatedFinal(arr_p) && finall) {
        return 65221;
      }
      if (arr_c == 1592 && finall) {
        return 65222;
      }
      if (arr_c == 1592 && isIsolatedFinal(arr_p) && medial) {
        return 65223;
      }
      if (arr_c == 1592 && medial) {
        return 65224;
      }
      if (arr_c == 1592 && initial) {
        return 65223;
      }

      if (arr_c == 1593 && isolated) {
        return 65225;
      }
      if (arr_c == 1593 && isIsolatedFinal(arr_p) && finall) {
        return 65225;
      }
      if (arr_c == 1593 && finall) {
        return 65226;
      }
      if (arr_c == 1593 && isIsolatedFinal(arr_p) && medial) {
        return 65227;
      }
      if (arr_c == 1593 && medial) {
        return 65228;
      }
      if (arr_c == 1593 && initial) {
        return 65227;
      }

      if (arr_c == 1594 && isolated) {
        return 65229;
      }
      if (arr_c == 1594 && isIsolatedFinal(arr_p) && finall) {
        return 65229;
      }
      if (arr_c == 1594 && finall) {
        return 65230;
      }
      if (arr_c == 1594 && isIsolatedFinal(arr_p) && medial) {
        return 65231;
      }
      if (arr_c == 1594 && medial) {
        return 65232;
      }
      if (arr_c == 1594 && initial) {
        return 65231;
      }

      if (arr_c == 1601 && isolated) {
        return 65233;
      }
      if (arr_c == 1601 && isIsolatedFinal(arr_p) && finall) {
        return 65233;
      }
      if (arr_c == 1601 && finall) {
        return 65234;
      }
      if (arr_c == 1601 && isIsolatedFinal(arr_p) && medial) {
        return 65235;
      }
      if (arr_c == 1601 && medial) {
        return 65236;
      }
      if (arr_c == 1601 && initial) {
        return 65235;
      }

      if (arr_c == 1602 && isolated) {
        return 65237;
      }
      if (arr_c == 1602 && isIsolatedFinal(arr_p) && finall) {
        return 65237;
      }
      if (arr_c == 1602 && finall) {
        return 65238;
      }
      if (arr_c == 1602 && isIsolatedFinal(arr_p) && medial) {
        return 65239;
      }
      if (arr_c == 1602 && medial) {
        return 65240;
      }
      if (arr_c == 1602 && initial) {
        return 65239;
      }
      
      
            // 1705 and 1603 (the next block) produce identical outputs in every position.
            if (arr_c == 1705 && isolated) {
            return 65241;
        }
        if (arr_c == 1705 && isIsolatedFinal(arr_p) && finall) {
            return 65241;
        }
        if (arr_c == 1705 && finall) {
            return 65242;
        }
        if (arr_c == 1705 && isIsolatedFinal(arr_p) && medial) {
            return 65243;
        }
        if (arr_c == 1705 && medial) {
            return 65244;
        }
        if (arr_c == 1705 && initial) {
            return 65243;
        }
    if (arr_c == 1603 && isolated) {
        return 65241;
      }
      if (arr_c == 1603 && isIsolatedFinal(arr_p) && finall) {
        return 65241;
      }
      if (arr_c == 1603 && finall) {
        return 65242;
      }
      if (arr_c == 1603 && isIsolatedFinal(arr_p) && medial) {
        return 65243;
      }
      if (arr_c == 1603 && medial) {
        return 65244;
      }
      if (arr_c == 1603 && initial) {
        return 65243;
      }

            if (arr_c == 1711 && isolated) {
            return 64402;
        }
        if (arr_c == 1711 && isIsolatedFinal(arr_p) && finall) {
            return 64402;
        }
        if (arr_c == 1711 && finall) {
            return 64403;
        }
        if (arr_c == 1711 && isIsolatedFinal(arr_p) && medial) {
            return 64404;
        }
        if (arr_c == 1711 && medial) {
            return 64405;
        }
        if (arr_c == 1711 && initial) {
            return 64404;
        }
      
      
      
      if (arr_c == 1604 && isolated) {
        return 65245;
      }
      if (arr_c == 1604 && isIsolatedFinal(arr_p) && finall) {
        return 65245;
      }
      if (arr_c == 1604 && finall) {
        return 65246;
      }
      if (arr_c == 1604 && isIsolatedFinal(arr_p) && medial) {
        return 65247;
      }
      if (arr_c == 1604 && medial) {
        return 65248;
      }
      if (arr_c == 1604 && initial) {
        return 65247;
      }

      if (arr_c == 1605 && isolated) {
        return 65249;
      }
      if (arr_c == 1605 && isIsolatedFinal(arr_p) && finall) {
        return 65249;
      }
      if (arr_c == 1605 && finall) {
        return 65250;
      }
      if (arr_c == 1605 && isIsolatedFinal(arr_p) && medial) {
        return 65251;
      }
      if (arr_c == 1605 && medial) {
        return 65252;
      }
      if (arr_c == 1605 && initial) {
        return 65251;
      }

      if (arr_c == 1606 && isolated) {
        return 65253;
      }
      if (arr_c == 1606 && isIsolatedFinal(arr_p) && finall) {
        return 65253;
      }
      if (arr_c == 1606 && finall) {
        return 65254;
      }
      if (arr_c == 1606 && isIsolatedFinal(arr_p) && medial) {
        return 65255;
      }
      if (arr_c == 1606 && medial) {
        return 65256;
      }
      if (arr_c == 1606 && initial) {
        return 65255;
      }

      if (arr_c == 1608 && isolated) {
        return 65261;
      }
      if (arr_c == 1608 && isIsolatedFinal(arr_p) && finall) {
        return 65261;
      }
      if (arr_c == 1608 && finall) {
        return 65262;
      }
      if (arr_c == 1608 && isIsolatedFinal(arr_p) && medial) {
        return 65261;
      }
      if (arr_c == 1608 && medial) {
        return 65262;
      }
      if (arr_c == 1608 && initial) {
        return 65261;
      }

      if (arr_c == 1607 && isolated) {
        return 65257;
      }
      if (arr_c == 1607 && isIsolatedFinal(arr_p) && finall) {
        return 65257;
      }
      if (arr_c == 1607 && finall) {
        return 65258;
      }
      if (arr_c == 1607 && isIsolatedFinal(arr_p) && medial) {
        return 65259;
      }
      if (arr_c == 1607 && medial) {
        return 65260;
      }
      if (arr_c == 1607 && initial) {
        return 65259;
      }
            // Only the isolated and final positions are handled for 1740 and 1609 (the next
            // block). In medial or initial position no check matches, and the character reaches
            // the final return unchanged.
            if (arr_c == 1740 && isolated) {
            return 65263;
        }
        if (arr_c == 1740 && isIsolatedFinal(arr_p) && finall) {
            return 65263;
        }
        if (arr_c == 1740 && finall) {
            return 65264;
        }

      if (arr_c == 1609 && isolated) {
        return 65263;
      }
      if (arr_c == 1609 && isIsolatedFinal(arr_p) && finall) {
        return 65263;
      }
      if (arr_c == 1609 && finall) {
        return 65264;
      }

      if (arr_c == 1610 && isolated) {
        return 65265;
      }
      if (arr_c == 1610 && isIsolatedFinal(arr_p) && finall) {
        return 65265;
      }
      if (arr_c == 1610 && finall) {
        return 65266;
      }
      if (arr_c == 1610 && isIsolatedFinal(arr_p) && medial) {
        return 65267;
      }
      // Medial 1610 takes the final value 65266 when the next raw character is 1569, 1620, 1621 or
      // 1652, and the medial value 65268 otherwise. For example, next = 1569 gives 65266.
      if (arr_c == 1610 && medial) {
        if ((arr_n == 1569) || (arr_n == 1620) || (arr_n == 1621) ||
                (arr_n == 1652)) {
          return 65266;
        } else {
          return 65268;
        }
      }
      if (arr_c == 1610 && initial) {
        return 65267;
      }

      // Two-value letter: medial and final give 65172, and isolated and initial give 65171.
      if (arr_c == 1577 && isolated) {
        return 65171;
      }
      if (arr_c == 1577 && isIsolatedFinal(arr_p) && finall) {
        return 65171;
      }
      if (arr_c == 1577 && finall) {
        return 65172;
      }
      if (arr_c == 1577 && isIsolatedFinal(arr_p) && medial) {
        return 65171;
      }
      if (arr_c == 1577 && medial) {
        return 65172;
      }
      if (arr_c == 1577 && initial) {
        return 65171;
      }
    }
    // Any character from 1536 up that no check above matched comes back unchanged; this includes
    // digits outside 1776..1785, values above 1744, and letters in positions their block does not
    // handle.
    return arr_c;
  }

  public static String mirror(String m) {
    // pad with a non-Arabic character so the first and last letters have neighbours
    m = new StringBuffer().append("a").append(m).append("a").toString();
    char c[] = m.toCharArray();
    // The loop bounds skip the two padding characters, so only original characters are converted.
    // Each call sees the raw neighbours from c, not their shaped forms, so shaping depends on the
    // input alone.
    for (int i = 1; i < (c.length) - 1; i++) {
      ToUnicode.b.append((char)convertUnitoUni(c[i - 1],
                                               c[i],
                                               c[i + 1]));
    }
    // b is copied before it is cleared so the next call starts with an empty buffer. Empty input
    // becomes "aa", the loop never runs, and "" goes to lamAlef.
    String s = new String(ToUnicode.b);
    ToUnicode.b.delete(0, ToUnicode.b.length());
    s = lamAlef(s); // adjust lam-alef ligature forms
    return s;
  }

  /**
   * Requires b to be non-empty, since deleteCharAt(-1) throws StringIndexOutOfBoundsException.
   * Under mirror, arr_p equals 1604 only at index 2 or later, so the lam's shaped form is always
   * the last character in b.
   */
  public static void removeLastChar() {
    ToUnicode.b.deleteCharAt(ToUnicode.b.length() -
                             1);
  }

  /**
   * Tested on the raw previous character: true for 14 code points, after which convertUnitoUni
   * uses the isolated or initial value instead of the final or medial one. Any other value,
   * including non-Arabic characters, returns false.
   */
  public static boolean isIsolatedFinal(char before) {
    if (before == 1569) {
      return true;
    }
    if (before == 1570) {
      return true;
    }
    if (before == 1571) {
      return true;
    }
    if (before == 1572) {
      return true;
    }
    if (before == 1573) {
      return true;
    }
    if (before == 1575) {
      return true;
    }
    if (before == 1577) {
      return true;
    }
    if (before == 1583) {
      return true;
    }
    if (before == 1584) {
      return true;
    }
    if (before == 1585) {
      return true;
    }
    if (before == 1586) {
      return true;
    }
    if (before == 1608) {
      return true;
    }
    if (before == 1609) {
      return true;
    }
    if (before == 1688) {
      return true;
    }
      return false;
  }

  /**
   * Tested on already-shaped output: true means the character before a lam-alef ligature does not
   * join it, so lamAlef lowers the ligature by one.
   */
  public static boolean isIsolatedFi(char before) {
    if (before == 65152) {
      return true;
    }
    // The initial and medial forms of peh, tcheh and gaf lie below the range and still join.
    if (before == 64344 || before == 64345 || before == 64380 || before == 64381
        || before == 64404 || before == 64405) {
      return false;
    }
    // Everything up to 65162 counts as non-joining: ASCII, spaces, unshaped characters, the other
    // lower-range forms, and 65153..65162. For example, 65163 (initial 1574) falls past this test,
    // is not listed below, and gives false.
    if (before <= 65162) {
      return true;
    }
    // The remaining listed values are the isolated and final outputs of the two-value letters in
    // convertUnitoUni, which never connect forward.
    if (before == 65165) {
      return true;
    }
    if (before == 65166) {
      return true;
    }
    if (before == 65171) {
      return true;
    }
    if (before == 65172) {
      return true;
    }
    if (before == 65193) {
      return true;
    }
    if (before == 65194) {
      return true;
    }
    if (before == 65195) {
      return true;
    }
    if (before == 65196) {
      return true;
    }
    if (before == 65197) {
      return true;
    }
    if (before == 65198) {
      return true;
    }
    if (before == 65199) {
      return true;
    }
    if (before == 65200) {
      return true;
    }
    if (before == 65261) {
      return true;
    }
    if (before == 65262) {
      return true;
    }
    if (before == 65263) {
      return true;
    }
    if (before == 65264) {
      return true;
    }
    return false;
  }

  /**
   * Only the four ligature values convertUnitoUni returns are touched: each is lowered by one at
   * the start of the text or after a non-joining character. For example, 65276 after 65166 becomes
   * 65275, while after 65252 it stays 65276.
   */
  public static String lamAlef(String str) {
    char charr[] = str.toCharArray();
    for (int i = 0; i < charr.length;
         i++) {
      if (charr[i] == 65270 ||
          charr[i] == 65272 ||
          charr[i] == 65274 ||
          charr[i] == 65276) {
        // Index 0 has no predecessor, so it is handled first, which also keeps charr[i - 1] in
        // bounds.
        if (i == 0) {
          charr[i]--;
        }
        else if (isIsolatedFi(charr[i - 1])) {
          charr[i]--;
        }
      }
    }
    return new String(charr);
  }


  /**
   * When the MainMidlet flag is false, the input comes back untouched. Otherwise the shaped text
   * has its character order reversed, while runs of printable ASCII keep their left-to-right
   * order.
   */
  public static String display(String s) {

    // Only Sony Ericsson devices get the text shaped and reordered here
    if(!MainMidlet.isSonyEricsson)
        return s;
    
    StringBuffer sb = new StringBuffer(mirror(s));
    sb = reverseStringBuffer(sb);
  return  sb.toString();
    
  }
  
  /**
   * Shaping only: no flag check and no reversal.
   */
  public static String myDisplay(String s) {

      
    StringBuffer sb = new StringBuffer(mirror(s));
  return  sb.toString();

  }
  
  /**
   * Splits on spaces while one exists past index 0, then joins the words in reverse order, each
   * followed by a space. "a b c" gives "c b a ". Text that starts with a space stops the loop at
   * once: "a  b" leaves " b" as the last word and gives " b a ". Empty input gives "".
   */
  public static String reverseWords(String givenText)
	{

		Vector words = new Vector();
		String fullText = "";
		String word = "";
		while (givenText.indexOf(" ") > 0)
		{
			word = givenText.substring(0, givenText.indexOf(" "));
			words.addElement(word);
			givenText = givenText.substring(givenText.indexOf(" ") + 1,
					givenText.length());
		}
		if (givenText.length() > 0)
			words.addElement(givenText.substring(0, givenText.length()));
		for (int i = words.size() - 1; i >= 0; i--)
		{
			fullText = fullText + words.elementAt(i) + " ";
		}
		return fullText;
	}
  
  /**
   * Reverses character order but keeps each run of printable ASCII (0x20..0x7E, spaces included)
   * in its original order. For example, alif,'a','b',beh becomes beh,"ab",alif: beh is copied
   * alone, the run is collected as "ba" and reversed to "ab", and then the alif that ended it is
   * appended.
   */
  public static StringBuffer reverseStringBuffer(StringBuffer sb)
	{

		String str = sb.toString();
		StringBuffer buf = new StringBuffer();

		boolean appended;
		for (int i = str.length() - 1; i >= 0; i--)
		{
                  appended = false;
			if (str.charAt(i) >= 0x20 && str.charAt(i) <= 0x7E)
			{
				StringBuffer tempbuf = new StringBuffer();
				tempbuf.append(str.charAt(i));

				int start = i;
				// The inner loop moves i along with s. When a non-ASCII character ends the run, it
				// is written right after the run, so the outer i-- then steps past a character
				// that has already been written.
				for (int s = start - 1; s >= 0; s--)
				{
					i = s;
                                        System.out.println("  8888888888888  " +  str.charAt(i) );
					if (str.charAt(i) >= 0x20 && str.charAt(i) <= 0x7E)
					{
						tempbuf.append(str.charAt(i));
					}
					else
					{
						// found a non-ASCII character, so the run has ended
                                              buf.append(tempbuf.reverse().toString());
						buf.append(str.charAt(s));
                                                System.out.println("555555555555555  " +  str.charAt(s) +  "   444444  " + tempbuf.toString());
                                                appended = true;
						break;
					}

				}
                              // The run reached index 0 with nothing to end it, so it is flushed
                              // here; this also covers a single ASCII character at index 0.
                              if(!appended){
                                  buf.append(tempbuf.reverse().toString());
                              }
			}
			else
			{
				buf.append(str.charAt(i));
			}
		}
		return buf;
	}
  
  public static String reverse(String s)
	{
		StringBuffer sb = new StringBuffer(s);
		sb.reverse();
		return sb.toString();
	}
  
    /**
     * Reverses word order using single spaces as separators, with every word followed by a space.
     * For example, "ab cd" becomes "ab cd ", which holds two spaces and so splits into
     * ["ab","cd"], giving "cd ab ". Consecutive spaces produce empty words, and empty input gives
     * " ".
     */
    public static String readInverseByWord(String source) {
        
        int no_of_spaces = 0;
        int index = -1;        
        char ch = ' ';
        StringBuffer  dest = new StringBuffer();
               
        // The added space ensures the last word is flushed, and it makes the space count equal the
        // number of words, so stack has exactly one slot per word.
        source = source + " ";
    
    
        for(int k=0; k<source.length(); k++) {
            if(source.charAt(k) == ch) no_of_spaces++;
        }
           
        String stack[] = new String[no_of_spaces];     
        
        for(int i=0; i < source.length(); i++){
            if(source.charAt(i) != ch){
                dest.append(source.charAt(i));
            }else{          
                 index = index +1;
               stack[index] = dest.toString();
               dest = new StringBuffer();
            }
        }

        
        for(int j= stack.length-1; j >=0; j--){
            dest.append(stack[j]);
             dest.append(" ");          
        }
    
        return dest.toString();
    }

  /**
   * Reverses each run of digits (chars 48..57) and copies everything else as-is. For example,
   * "x102y" gives "x201y".
   */
  public static String reverseNumbersInText(String str)
	{
		StringBuffer buf = new StringBuffer();

		boolean appended;
		for (int i = 0; i < str.length(); i++)
		{
                        System.out.println("ccccccccccccccccccccccc  " + (int)str.charAt(i));
                        System.out.println("cccccccccccccckkkkkccccccccc  1777");
                  
                  if(str.charAt(i) >= 48 && str.charAt(i) <= 57)
                  {     
                        int start = i;
                        appended = false;
                        // Scans forward to the end of the digit run. On a non-digit, it writes the
                        // reversed run followed by that character, and leaves i at s so the outer
                        // i++ moves past it.
                        for (int s = start+1; s < str.length(); s++)
                        {
                              i = s;
                              if(str.charAt(i) >= 48 && str.charAt(i) <= 57)
                              {
                              }
                              else
                              {
                                    int end = s;
                                    String sreversed = reverse(str.substring(start, end));
                                    System.out.println(str.substring(start, end));
                                    System.out.println(sreversed ); 
				
                                    buf.append(sreversed );
                                    buf.append(str.charAt(s));
                                    appended = true;
                                    break;
                              }

                        }
                        if(!appended){
                              // the number is at the end of the text
                              buf.append(reverse(str.substring(start)));
                        }
                  } 
                  else 
                  {
                  buf.append(str.charAt(i));
                  }
		}
              return buf.toString();
	}
  
    /**
     * Reverses each run of characters in 48..57 or 65..122; the second range also includes the
     * symbols between 'Z' and 'a'. For example, "ab1 x" gives "1ba x": "ab1" ends at the space,
     * and "x" reaches the end and is reversed alone.
     */
    public static String reverseNumbersAndEnglishInText(String str)
	{
		StringBuffer buf = new StringBuffer();

		for (int i = 0; i < str.length(); i++)
		{                 
                        System.out.println("ccccccccccccccccccccccc  " + (int)str.charAt(i));
                        System.out.println("ccccccccccccccccccccccc  " + str.charAt(i));
                  
                 if((str.charAt(i) >= 48 && str.charAt(i) <= 57) ||
                        (str.charAt(i) >= 65 && str.charAt(i) <= 122))
                  {  
                        int start = i;
                        boolean appended = false;
                        for (int s = start+1; s < str.length(); s++)
                        {
                              i = s;
                              if(str.charAt(i) >= 48 && str.charAt(i) <= 57 || 
                                        (str.charAt(i) >= 65 && str.charAt(i) <= 122))
                              {
                              }
                              else
                              {
                                    int end = s;
                                    String sreversed = reverse(str.substring(start, end));
                                    System.out.println(str.substring(start, end));
                                    System.out.println(sreversed ); 
				
                                    buf.append(sreversed );
                                    buf.append(str.charAt(s));
                                    appended = true;
                                    break;
                              }

                        }
                        if(!appended){
                              // the run is at the end of the text
                              buf.append(reverse(str.substring(start)));
                        }
                  } 
                  else 
                  {
                  buf.append(str.charAt(i));
                  }
		}
              return buf.toString();
	}

  /**
   * Copies digits and 65..122 unchanged. Every other run, including spaces and punctuation, is
   * shaped with mirror and then reversed as a block, followed by the character that ended it. For
   * example, "ab" + R + "c" gives "ab" + reverse(mirror(R)) + "c".
   */
  public static String reverseArabicTextOnly(String str)
	{
		StringBuffer buf = new StringBuffer();

		boolean appended;
		for (int i = 0; i < str.length(); i++)
		{
		   if ( (str.charAt(i) >= 48 && str.charAt(i) <= 57) || (str.charAt(i) >= 65 && str.charAt(i) <= 122) )
                  {
                  buf.append(str.charAt(i));
                  } 
                  else 
                  {
                  appended = false;
                  int start = i;
				for (int s = start+1; s < str.length(); s++)
				{
					i = s;
					// The run goes on while the character lies outside the digit and 65..122
					// ranges, so spaces between non-Latin words stay inside one block.
					if ( !((str.charAt(i) >= 48 && str.charAt(i) <= 57) || (str.charAt(i) >= 65 && str.charAt(i) <= 122) ))
					{
					}
					else
					{
                                            int end = s;
                                            // Each run is shaped on its own, so its first and last
                                            // characters see mirror's padding as neighbours and b
                                            // is cleared before the next run.
                                            StringBuffer sb = new StringBuffer(mirror(str.substring(start, end)));
                                            sb.reverse();
                                            buf.append(sb.toString());
                                            buf.append(str.charAt(s));
                                            appended = true;
                                            break;
					}

				}
                              if(!appended){
                                  // arabic is at the end of the sentence
                                   StringBuffer sb = new StringBuffer(mirror(str.substring(start,str.length())));
                                   sb.reverse();
                                   buf.append(sb.toString());
                              }
			}
		}
              return buf.toString();
	}
  
    /**
     * Reverses each run of 65..122 and copies everything else, digits included; for example, "ab
     * 12" gives "ba 12".
     */
    public static String reverseEnglishText(String str)
	{
		StringBuffer buf = new StringBuffer();

		for (int i = 0; i < str.length(); i++)
		{                      
                 if(str.charAt(i) >= 65 && str.charAt(i) <= 122)
                  {  
                        int start = i;
                        boolean appended = false;
                        for (int s = start+1; s < str.length(); s++)
                        {
                              i = s;
                              if(str.charAt(i) >= 65 && str.charAt(i) <= 122)
                              {
                              }
                              else
                              {
                                    int end = s;
                                    String sreversed = reverse(str.substring(start, end));
                                    System.out.println(str.substring(start, end));
                                    System.out.println(sreversed ); 
				
                                    buf.append(sreversed );
                                    buf.append(str.charAt(s));
                                    appended = true;
                                    break;
                              }

                        }
                        if(!appended){
                              // the word is at the end of the text
                              buf.append(reverse(str.substring(start)));
                        }
                  } 
                  else 
                  {
                  buf.append(str.charAt(i));
                  }
		}
              return buf.toString();
	}
}
