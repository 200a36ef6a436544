/*
 * Base type for list entries; Addon adds a numeric id and title.
 */
package com.belvarel.maps.Models;

public class ListItem {
    public static class Addon extends ListItem {
        public int id;
        public String title;
    }
}
