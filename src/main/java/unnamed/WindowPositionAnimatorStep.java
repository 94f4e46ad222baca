/*
 * One frame of a chat head move. It interpolates the window's x and y linearly from the task's
 * captured start toward its current end, using elapsed time over duration. On reaching the end it
 * snaps to the end and cancels both the task and the service's move timer.
 */
package unnamed;

import com.evmevo.android.meme.ui.service.ChatHeadService;

class WindowPositionAnimatorStep implements Runnable {
    final WindowPositionAnimatorTask task;

    WindowPositionAnimatorStep(WindowPositionAnimatorTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        final float parts = (float) TimeUtils.elapsedSince(task.startTime) / (float) task.duration;

        if (parts >= 1f) {
            ChatHeadService.getChatHeadParams(task.service).x = task.endX;
            ChatHeadService.getChatHeadParams(task.service).y = task.endY;
            ChatHeadService.getWindowManager(task.service).updateViewLayout(ChatHeadService.getChatHead(task.service), ChatHeadService.getChatHeadParams(task.service));

            task.cancel();
            ChatHeadService.getMoveTimer(task.service).cancel();
        }
        else {
            // For example, with startX 100, endX 500 and a quarter of the duration elapsed, x =
            // 100 + 400 × 0.25 = 200. Because endX is read on every frame, setEndPosition
            // redirects the move without restarting it.
            ChatHeadService.getChatHeadParams(task.service).x = (int) (task.startX + (task.endX - task.startX) * parts);
            ChatHeadService.getChatHeadParams(task.service).y = (int) (parts * (float) (task.endY - task.startY) + (float) task.startY);
            ChatHeadService.getWindowManager(task.service).updateViewLayout(ChatHeadService.getChatHead(task.service), ChatHeadService.getChatHeadParams(task.service));
        }
    }
}
