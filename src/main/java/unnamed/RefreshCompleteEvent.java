/*
 * Reports that the list was reloaded; requestAnswered tells whether an API response started the
 * reload.
 */
package unnamed;

public class RefreshCompleteEvent {

    public boolean requestAnswered = false;
    
    public RefreshCompleteEvent(boolean requestAnswered) {
        this.requestAnswered = requestAnswered;
    }
}
