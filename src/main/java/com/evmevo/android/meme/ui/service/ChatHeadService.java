package com.evmevo.android.meme.ui.service;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evmevo.android.meme.NavActivity;
import com.evmevo.android.meme.otto.chathead.CloseAppEvent;
import com.evmevo.android.meme.otto.chathead.HideAppEvent;
import com.evmevo.android.meme.otto.chathead.ShowAppEvent;
import com.evmevo.android.meme.ui.BaseActivity;
import com.evmevo.android.memeful.R;

import java.util.Timer;

import unnamed.AppController;
import unnamed.CloserClickListener;
import unnamed.ClearPendingFinishRunnable;
import unnamed.ChatHeadOverlayClickListener;
import unnamed.ChatHeadTickTask;
import unnamed.ChatHeadTouchListener;
import unnamed.WindowPositionAnimatorTask;

/**
 * The chat head: a bubble drawn over other apps. It adds four overlay windows: the two dim bands
 * shown while the bubble is dragged, the closer target parked below the screen and the bubble
 * itself. ChatHeadTouchListener drags them; a tap opens the app in chat-head mode over the app in
 * front, and the "chathead" channel tells that panel to close, hide or show. The static members
 * are the listeners' and timer tasks' way into the service's state.
 */
public class ChatHeadService extends Service {

    private WindowManager windowManager;
    private View chatHead;
    private View closer;
    private View overlayTop;
    private View overlayBottom;
    private WindowManager.LayoutParams chatHeadParams;
    private WindowManager.LayoutParams closerParams;
    private Timer moveTimer;
    private Timer slideTimer;
    private Timer tickTimer;
    private Handler handler;
    private int chatHeadSize;
    private int screenWidth;
    private int screenHeight;
    /**
     * Where the bubble was before a tap took it to the corner; set while the panel is open.
     */
    private int lastX;
    private int lastY;
    private boolean opened = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Without the user's leave to draw over other apps the service stops at once; the next start
     * of the main screen tries again.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (!Settings.canDrawOverlays(this)) {
            stopSelf();
            return;
        }
        handler = new Handler(Looper.getMainLooper());
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        chatHeadSize = getResources().getDimensionPixelSize(R.dimen.chat_head_size);

        LayoutInflater inflater = LayoutInflater.from(this);
        overlayTop = inflater.inflate(R.layout.chat_head_overlay_top, null);
        overlayBottom = inflater.inflate(R.layout.chat_head_overlay_bottom, null);
        closer = inflater.inflate(R.layout.chat_head_closer, null);
        chatHead = inflater.inflate(R.layout.chat_head, null);

        // The bands stay hidden until a drag starts.
        overlayTop.setVisibility(View.GONE);
        overlayBottom.setVisibility(View.GONE);
        overlayTop.setOnClickListener(new ChatHeadOverlayClickListener(this));
        overlayBottom.setOnClickListener(new ChatHeadOverlayClickListener(this));
        windowManager.addView(overlayTop, createParams(ViewGroup.LayoutParams.MATCH_PARENT, chatHeadSize * 3, Gravity.TOP));
        windowManager.addView(overlayBottom, createParams(ViewGroup.LayoutParams.MATCH_PARENT, chatHeadSize * 3, Gravity.BOTTOM));

        // The closer waits one size below the screen, centred, where the touch listener's slide
        // starts from.
        closerParams = createParams(chatHeadSize, chatHeadSize, Gravity.TOP | Gravity.LEFT);
        closerParams.x = screenWidth / 2 - chatHeadSize / 2;
        closerParams.y = screenHeight + chatHeadSize;
        closer.setOnClickListener(new CloserClickListener(this));
        windowManager.addView(closer, closerParams);

        // Added last, so the bubble lies above the closer it is dropped on.
        chatHeadParams = createParams(chatHeadSize, chatHeadSize, Gravity.TOP | Gravity.LEFT);
        chatHeadParams.x = 0;
        chatHeadParams.y = screenHeight / 3;
        chatHead.setOnTouchListener(new ChatHeadTouchListener(this));
        windowManager.addView(chatHead, chatHeadParams);

        tickTimer = new Timer();
        tickTimer.schedule(new ChatHeadTickTask(this), 0, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chatHead == null) {
            return;
        }
        tickTimer.cancel();
        if (moveTimer != null) {
            moveTimer.cancel();
        }
        if (slideTimer != null) {
            slideTimer.cancel();
        }
        // Animation frames still queued would move windows that are gone.
        handler.removeCallbacksAndMessages(null);
        windowManager.removeView(chatHead);
        windowManager.removeView(closer);
        windowManager.removeView(overlayTop);
        windowManager.removeView(overlayBottom);
    }

    private WindowManager.LayoutParams createParams(int width, int height, int gravity) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = gravity;
        return params;
    }

    /**
     * The package in front: this app's while one of its activities is visible, else the last one
     * the usage events of the past hour saw resumed ("" when none, as without usage access).
     */
    public String getForegroundPackage() {
        if (BaseActivity.sVisibleActivityCount > 0) {
            return getPackageName();
        }
        long now = System.currentTimeMillis();
        UsageEvents events = ((UsageStatsManager) getSystemService(USAGE_STATS_SERVICE)).queryEvents(now - 60 * 60 * 1000, now);
        UsageEvents.Event event = new UsageEvents.Event();
        String pkg = "";
        while (events.getNextEvent(event)) {
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                pkg = event.getPackageName();
            }
        }
        return pkg;
    }

    public static WindowManager.LayoutParams getChatHeadParams(ChatHeadService service) {
        return service.chatHeadParams;
    }

    public static WindowManager.LayoutParams getCloserParams(ChatHeadService service) {
        return service.closerParams;
    }

    public static View getChatHead(ChatHeadService service) {
        return service.chatHead;
    }

    public static View getCloser(ChatHeadService service) {
        return service.closer;
    }

    public static View getOverlayTop(ChatHeadService service) {
        return service.overlayTop;
    }

    public static View getOverlayBottom(ChatHeadService service) {
        return service.overlayBottom;
    }

    public static WindowManager getWindowManager(ChatHeadService service) {
        return service.windowManager;
    }

    /**
     * Main-looper handler: the timer threads hand their animation frames to it.
     */
    public static Handler getHandler(ChatHeadService service) {
        return service.handler;
    }

    public static Timer getMoveTimer(ChatHeadService service) {
        return service.moveTimer;
    }

    public static void setMoveTimer(ChatHeadService service, Timer timer) {
        service.moveTimer = timer;
    }

    public static Timer getSlideTimer(ChatHeadService service) {
        return service.slideTimer;
    }

    public static void setSlideTimer(ChatHeadService service, Timer timer) {
        service.slideTimer = timer;
    }

    public static int getChatHeadSize(ChatHeadService service) {
        return service.chatHeadSize;
    }

    public static int getScreenWidth(ChatHeadService service) {
        return service.screenWidth;
    }

    public static int getScreenHeight(ChatHeadService service) {
        return service.screenHeight;
    }

    public static void setLastX(ChatHeadService service, int x) {
        service.lastX = x;
    }

    public static void setLastY(ChatHeadService service, int y) {
        service.lastY = y;
    }

    /**
     * The holder of the app's settings store.
     */
    public static AppController getAppController(ChatHeadService service) {
        return AppController.getInstance();
    }

    /**
     * Opens the app in chat-head mode over the app in front.
     */
    public static void triggerOpen(ChatHeadService service) {
        service.opened = true;
        Intent intent = new Intent(service, NavActivity.class);
        intent.putExtra("chat_head_mode", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
    }

    /**
     * Closes the panel, clears a finish left by a share from it and moves the bubble back to
     * where it was before the panel opened.
     */
    public static void triggerClose(ChatHeadService service) {
        AppController.getInstance().postChathead(new CloseAppEvent());
        service.handler.post(new ClearPendingFinishRunnable(service));
        if (service.opened) {
            service.opened = false;
            if (service.moveTimer != null) {
                service.moveTimer.cancel();
            }
            service.moveTimer = new Timer();
            service.moveTimer.schedule(new WindowPositionAnimatorTask(service, service.lastX, service.lastY), 0, 10);
        }
    }

    public static void triggerHide(ChatHeadService service) {
        AppController.getInstance().postChathead(new HideAppEvent());
    }

    public static void triggerShowEvent(ChatHeadService service) {
        AppController.getInstance().postChathead(new ShowAppEvent());
    }

    /**
     * Runs every tick on the main thread. A share from the open panel has finished it, so the
     * bubble goes back as after a close. Another app in front becomes the "last_used_package",
     * the default share target of the panel opened over it.
     */
    public static void triggerForegroundCheck(ChatHeadService service) {
        if (service.opened && AppController.getInstance().getCollectionRepository().isPendingFinish()) {
            triggerClose(service);
        }
        String pkg = service.getForegroundPackage();
        if (!pkg.isEmpty() && !pkg.equals(service.getPackageName())) {
            AppController.getInstance().getCollectionRepository().put("last_used_package", pkg);
        }
    }
}
