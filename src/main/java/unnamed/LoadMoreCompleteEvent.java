/*
 * Reports that a page was appended; requestAnswered tells whether an API response started the
 * load.
 */
package unnamed;

public class LoadMoreCompleteEvent {

    public boolean requestAnswered = false;
    
    public LoadMoreCompleteEvent(boolean requestAnswered) {
        this.requestAnswered = requestAnswered;
    }
}
