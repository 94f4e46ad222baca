/*
 * Holds the platform attribute ids name, id and tag in one static array.
 */
package unnamed;

class ViewAttributes {
    public static final int[] viewAttributes = new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag};

    ViewAttributes() {
    }
}
