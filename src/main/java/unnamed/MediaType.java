/*
 * Kind of media an item holds: a still image or an animated one.
 */
package unnamed;

public enum MediaType {
    IMAGE,
    ANIMATED
}
