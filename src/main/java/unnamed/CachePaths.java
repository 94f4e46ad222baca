/*
 * Builds the marker and tile paths that sit beside a source file: its lock, its done marker and
 * one tile per row and column, so row 2, column 3 of "/a/b.jpg" becomes "/a/b.jpg.2-3".
 */
package unnamed;

public class CachePaths {
    public static String lockPathFor(String sourcePath) {
        return sourcePath + ".lock";
    }

    public static String tilePathFor(String sourcePath, int row, int col) {
        return sourcePath + "." + row + "-" + col;
    }

    public static String donePathFor(String sourcePath) {
        return sourcePath + ".done";
    }
}
