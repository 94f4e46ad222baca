/*
 * Drag handling for the floating chat head window. A press shows the overlays and starts sliding
 * the closer target up. A move either follows the finger or snaps the head onto the closer. A
 * release closes, opens or repositions the head. Animations run on two timers held by the service:
 * the move timer for the head and the slide timer for the closer. Each new animation cancels the
 * timer it replaces, so only one of each runs. ACTION_DOWN must set the press-time fields before
 * any move or release reads them.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.evmevo.android.meme.ui.service.ChatHeadService;

import java.util.Timer;

public class ChatHeadTouchListener implements View.OnTouchListener {

    /**
     * Set while the head is animating from the closer back toward the finger. Later moves retarget
     * this task instead of placing the window, until ClearPendingMoveRunnable nulls it 200 ms
     * later.
     */
    WindowPositionAnimatorTask pendingMove;
    final ChatHeadService service;
    private int initialWindowX;
    private int initialWindowY;
    private float touchDownRawX;
    private float touchDownRawY;
    /**
     * True while the head sits on the closer; a release then dismisses the service instead of
     * placing the head.
     */
    private boolean snappedToCloser;
    /**
     * Closer centre, computed at touch-down from the end of the closer slide. For example, width
     * 1080, height 1920 and head size 150 give (540, 1695), which is 1620 + 75.
     */
    private int centerX;
    private int centerY;

    public ChatHeadTouchListener(ChatHeadService service) {
        this.service = service;
        this.snappedToCloser = false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.snappedToCloser = false;

                ChatHeadService.getOverlayBottom(service).setVisibility(View.VISIBLE);
                ChatHeadService.getOverlayTop(service).setVisibility(View.VISIBLE);
                ChatHeadService.triggerHide(service);

                this.initialWindowX = ChatHeadService.getChatHeadParams(service).x;
                this.initialWindowY = ChatHeadService.getChatHeadParams(service).y;

                this.touchDownRawX = event.getRawX();
                this.touchDownRawY = event.getRawY();

                // A release animation still running would fight the finger for the window.
                if (ChatHeadService.getMoveTimer(service) != null)
                    ChatHeadService.getMoveTimer(service).cancel();

                if (ChatHeadService.getSlideTimer(service) != null)
                    ChatHeadService.getSlideTimer(service).cancel();

                ChatHeadService.setSlideTimer(service, new Timer());
                // After a 200 ms delay the closer slides from just below the screen (height +
                // size) up to height - 2 × size. Every release path cancels the slide timer, so a
                // release within that delay stops the slide before it starts.
                ChatHeadService.getSlideTimer(service).schedule(new WindowYAnimatorTask(service, ChatHeadService.getScreenHeight(service) + ChatHeadService.getChatHeadSize(service), ChatHeadService.getScreenHeight(service) - ChatHeadService.getChatHeadSize(service) * 2), 200, 10);

                centerX = (ChatHeadService.getScreenWidth(service) / 2);
                centerY = (ChatHeadService.getScreenHeight(service) - ChatHeadService.getChatHeadSize(service) - (ChatHeadService.getChatHeadSize(service) / 2));

                handled = true;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moveX = event.getRawX();
                int destX;
                int destY;

                ChatHeadService.getOverlayBottom(service).setVisibility(View.GONE);
                ChatHeadService.getOverlayTop(service).setVisibility(View.GONE);

                if (this.snappedToCloser) { // Released on the closer
                    if (ChatHeadService.getMoveTimer(service) != null)
                        ChatHeadService.getMoveTimer(service).cancel();

                    ChatHeadService.setMoveTimer(service, new Timer());
                    // The head drops to its current x just below the bottom edge, and the closer
                    // slides down as well; both start after 200 ms.
                    ChatHeadService.getMoveTimer(service).schedule(new WindowPositionAnimatorTask(service, ChatHeadService.getChatHeadParams(service).x, ChatHeadService.getScreenHeight(service) + ChatHeadService.getChatHead(service).getHeight()), 200, 10);

                    if (ChatHeadService.getSlideTimer(service) != null)
                        ChatHeadService.getSlideTimer(service).cancel();

                    ChatHeadService.setSlideTimer(service, new Timer());
                    ChatHeadService.getSlideTimer(service).schedule(new WindowYAnimatorTask(service, ChatHeadService.getScreenHeight(service) - ChatHeadService.getChatHeadSize(service) * 2, ChatHeadService.getScreenHeight(service) + ChatHeadService.getChatHeadSize(service)), 200, 10);

                    // Closes and stops the service 600 ms after the release, later than the 200 ms
                    // start delay of both exit animations.
                    ChatHeadService.getHandler(service).postDelayed(new ChatHeadStopRunnable(this), 600);

                    handled = true;
                    break;
                }
                else {
                    // A tap is a release within 5 pixels of the press on both axes; anything
                    // farther counts as a drag.
                    if (Math.abs(event.getRawX() - this.touchDownRawX) < 5 && Math.abs(event.getRawY() - this.touchDownRawY) < 5) { // on click
                        // Tapping while the app's own package is in front closes the panel and
                        // cancels the closer slide. The break skips the closer logic below.
                        if (service.getForegroundPackage().equals("com.evmevo.android.memeful")) {
                            ChatHeadService.triggerClose(service);
                            if (ChatHeadService.getSlideTimer(service) != null) {
                                ChatHeadService.getSlideTimer(service).cancel();
                                ChatHeadService.setSlideTimer(service, null);
                            }
                            handled = true;
                            break;
                        } else {
                            // Otherwise the tap opens the panel, records the head's current
                            // position through setLastX/setLastY, and moves the head to the
                            // top-right corner with no start delay.
                            ChatHeadService.triggerOpen(service);

                            ChatHeadService.setLastX(service, ChatHeadService.getChatHeadParams(service).x);
                            ChatHeadService.setLastY(service, ChatHeadService.getChatHeadParams(service).y);

                            destX = ChatHeadService.getScreenWidth(service) - ChatHeadService.getChatHead(service).getWidth();

                            if (ChatHeadService.getMoveTimer(service) != null)
                                ChatHeadService.getMoveTimer(service).cancel();

                            ChatHeadService.setMoveTimer(service, new Timer());
                            ChatHeadService.getMoveTimer(service).schedule(new WindowPositionAnimatorTask(service, destX, 0), 0, 10);

                            if (ChatHeadService.getSlideTimer(service) != null) {
                                ChatHeadService.getSlideTimer(service).cancel();
                                ChatHeadService.setSlideTimer(service, null);
                            }
                        }
                    }
                    else {
                        // A drag that ends while the app's own package is in front sends the head
                        // back to where the press began.
                        if (service.getForegroundPackage().equals("com.evmevo.android.memeful")) {
                            destX = this.initialWindowX;
                            destY = this.initialWindowY;

                            ChatHeadService.triggerShowEvent(service);

                        } else {
                            // Move to the nearest side of the screen
                            destX = (moveX) < ChatHeadService.getScreenWidth(service) / 2 ? 0 : ChatHeadService.getScreenWidth(service) - ChatHeadService.getChatHead(service).getWidth();

                            // x goes to the left edge if the finger lifts in the left half of the
                            // screen, otherwise to the right edge. y is clamped to a band: screen
                            // height 1920 and head width 150 give 320 to 1450, so y 100 becomes
                            // 320 and y 1700 becomes 1450.
                            int moveY = Math.max(ChatHeadService.getScreenHeight(service) / 6, ChatHeadService.getChatHeadParams(service).y);
                            destY = Math.min((ChatHeadService.getScreenHeight(service) * 5) / 6 - ChatHeadService.getChatHead(service).getWidth(), moveY);
                        }
                        if (ChatHeadService.getMoveTimer(service) != null)
                            ChatHeadService.getMoveTimer(service).cancel();

                        ChatHeadService.setMoveTimer(service, new Timer());
                        ChatHeadService.getMoveTimer(service).schedule(new WindowPositionAnimatorTask(service, destX, destY), 0, 10);
                    }

                    if (ChatHeadService.getSlideTimer(service) != null)
                        ChatHeadService.getSlideTimer(service).cancel();

                    // Only a closer still above the bottom edge slides back down; a closer already
                    // off screen is left where it is.
                    if (ChatHeadService.getCloserParams(service).y < ChatHeadService.getScreenHeight(service)) {
                        ChatHeadService.setSlideTimer(service, new Timer());
                        ChatHeadService.getSlideTimer(service).schedule(new WindowYAnimatorTask(service, ChatHeadService.getScreenHeight(service) - ChatHeadService.getChatHeadSize(service) * 2, ChatHeadService.getScreenHeight(service) + ChatHeadService.getChatHeadSize(service)), 200, 10);
                    }

                    handled = true;
                    break;
                }
            case MotionEvent.ACTION_MOVE:
                // The window follows the finger: its press-time position plus the finger's total
                // travel since the press.
                int nx = this.initialWindowX + (int) (event.getRawX() - this.touchDownRawX);
                int ny = this.initialWindowY + (int) (event.getRawY() - this.touchDownRawY);

                // The head snaps when its centre is within 1.5 head sizes of the closer centre on
                // both axes. For example, size 150 and nx 500 give centre 575, which is 35 from
                // 540 and inside the 225 limit.
                if (Math.abs(nx + (ChatHeadService.getChatHeadSize(service) / 2) - centerX) < ChatHeadService.getChatHeadSize(service) * 1.5 &&
                    Math.abs(ny + (ChatHeadService.getChatHeadSize(service) / 2) - centerY) < ChatHeadService.getChatHeadSize(service) * 1.5) {

                    // Snap onto the closer
                    if (!this.snappedToCloser) {
                        // Only the first move into range starts the snap animation; further moves
                        // inside the range leave it running.
                        if (ChatHeadService.getMoveTimer(service) != null)
                            ChatHeadService.getMoveTimer(service).cancel();

                        ChatHeadService.setMoveTimer(service, new Timer());
                        ChatHeadService.getMoveTimer(service).schedule(new WindowPositionAnimatorTask(service, centerX - (ChatHeadService.getChatHeadSize(service) / 2), centerY - (ChatHeadService.getChatHeadSize(service) / 2)), 0, 10);
                    }

                    this.snappedToCloser = true;
                }
                else {
                    if (this.snappedToCloser) { // Move to near finger
                        // This task becomes pendingMove, so moves that arrive within the next 200
                        // ms retarget it.
                        this.pendingMove = new WindowPositionAnimatorTask(service, nx, ny);

                        if (ChatHeadService.getMoveTimer(service) != null)
                            ChatHeadService.getMoveTimer(service).cancel();

                        ChatHeadService.setMoveTimer(service, new Timer());
                        ChatHeadService.getMoveTimer(service).schedule(this.pendingMove, 0, 10);

                        // reset pending move state
                        ChatHeadService.getHandler(service).postDelayed(new ClearPendingMoveRunnable(this), 200);
                    }
                    else if (this.pendingMove != null) {
                        // Retargets the running animation and returns early; snappedToCloser is
                        // already false on this path.
                        this.pendingMove.setEndPosition(nx, ny);
                        return true;
                    }
                    else {
                        // Plain drag: the new position goes straight into the layout params and is
                        // applied to the window.
                        ChatHeadService.getChatHeadParams(service).x = nx;
                        ChatHeadService.getChatHeadParams(service).y = ny;
                        ChatHeadService.getWindowManager(service).updateViewLayout(ChatHeadService.getChatHead(service), ChatHeadService.getChatHeadParams(service));
                    }

                    this.snappedToCloser = false;
                }

                handled = true;
                break;
        }
        return handled;
    }
}
