/*
 * Timer task for the closer slide: the first run stamps the start time, and each run posts a
 * WindowYAnimatorStep to the service handler. Unlike the position task, it takes the start Y from
 * the caller, not from the window.
 */
package unnamed;

import com.evmevo.android.meme.ui.service.ChatHeadService;

import java.util.TimerTask;

public class WindowYAnimatorTask extends TimerTask {

    final ChatHeadService service;
    int startY = 0;
    int endY = 80;
    long startTime = -1;

    WindowYAnimatorTask(ChatHeadService service, int startY, int endY) {
        this.service = service;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public void run() {
        if (startTime == -1) {
            startTime = TimeUtils.now();
        }
        ChatHeadService.getHandler(service).post(new WindowYAnimatorStep(this));
    }
}
