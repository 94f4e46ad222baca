package unnamed;

/**
 * Bus event posted by the picker's remove action: the recent list drops its checked memes.
 */
public class RemoveMemesEvent {
}
