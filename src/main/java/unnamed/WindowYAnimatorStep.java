/*
 * One frame of the closer slide: it sets the closer window's y by linear interpolation between the
 * task's start and end over a fixed span of 200. Once the span has passed, it sets y to the end.
 * If a slide timer is set, it then cancels the task and that timer and clears the timer.
 */
package unnamed;

import com.evmevo.android.meme.ui.service.ChatHeadService;

class WindowYAnimatorStep implements Runnable {

    final WindowYAnimatorTask task;

    WindowYAnimatorStep(WindowYAnimatorTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        final float parts = (float) TimeUtils.elapsedSince(task.startTime) / (float) 200;

        if (parts >= 1f) {
            ChatHeadService.getCloserParams(task.service).y = task.endY;
            ChatHeadService.getWindowManager(task.service).updateViewLayout(ChatHeadService.getCloser(task.service), ChatHeadService.getCloserParams(task.service));
            if (ChatHeadService.getSlideTimer(task.service) != null) {
                task.cancel();

                ChatHeadService.getSlideTimer(task.service).cancel();
                ChatHeadService.setSlideTimer(task.service, null);
            }
        }
        else {
            // For example, with start 2070, end 1620 and half the span elapsed, y = 0.5 × (−450) +
            // 2070 = 1845.
            ChatHeadService.getCloserParams(task.service).y = (int) (parts * (float) (task.endY - task.startY) + (float) task.startY);
            ChatHeadService.getWindowManager(task.service).updateViewLayout(ChatHeadService.getCloser(task.service), ChatHeadService.getCloserParams(task.service));
        }
    }
}
