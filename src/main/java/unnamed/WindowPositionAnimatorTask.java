/*
 * Timer task that drives a chat head move of duration 200. Its first run captures the start time
 * and the current window position. Every run posts a WindowPositionAnimatorStep to the service
 * handler, which applies the frame. Callers schedule it on the service's move timer every 10 ms.
 */
package unnamed;

import com.evmevo.android.meme.ui.service.ChatHeadService;

import java.util.TimerTask;

public class WindowPositionAnimatorTask extends TimerTask {

    final ChatHeadService service;
    int startX;
    int startY;
    int endX;
    int endY;
    long duration = 200;
    /**
     * -1 marks a task not yet started; the first run replaces it, so the start position is read
     * when the move begins, not when the task is built.
     */
    long startTime = -1;

    public WindowPositionAnimatorTask(ChatHeadService service, int endX, int endY) {
        this(service, endX, endY, 200);
    }

    private WindowPositionAnimatorTask(ChatHeadService service, int endX, int endY, long duration) {
        this.service = service;
        this.endX = endX;
        this.endY = endY;
        this.duration = duration;
        this.startTime = -1;
    }

    /**
     * Changes the target position of the animation.
     */
    public void setEndPosition(int endX, int endY) {
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public void run() {
        if (startTime == -1) {
            startTime = TimeUtils.now();
            startX = ChatHeadService.getChatHeadParams(service).x;
            startY = ChatHeadService.getChatHeadParams(service).y;
        }
        ChatHeadService.getHandler(service).post(new WindowPositionAnimatorStep(this));
    }
}
