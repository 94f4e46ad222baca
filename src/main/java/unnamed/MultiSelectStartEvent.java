package unnamed;

/**
 * Bus event posted when a long press starts checking rows of a meme picker list.
 */
public class MultiSelectStartEvent {
}
