package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.evmevo.android.meme.worker.service.DownloadTaskService;

/**
 * A single instance like ApiLauncher, and attach must come first. Command 100 downloads, 101
 * prefetches and 102 downloads a video; all put the address in the "url" extra.
 */
public class DownloadLauncher extends ServiceLauncher {

	private static DownloadLauncher instance;
	
	private Handler mainHandler;
	
	static {
		instance = new DownloadLauncher();
	}
	
	private DownloadLauncher(){
	}
	
	public static DownloadLauncher getInstance(){
		return instance;
	}
	
	protected Intent createCommandIntent(int command){
		return super.createServiceIntent(DownloadTaskService.class, command);
	}
	
	@Override
	public void attach(Context context){
		super.attach(context);
		
		mainHandler = new Handler();
	}

    public void downloadImage(String url){
        Intent intent = createCommandIntent(100);
        intent.putExtra("url", url);
        sendIntent(intent);
    }

    /**
     * Command 102: a video loop, kept where MediaFileCache.getVideoFile looks.
     */
    public void downloadVideo(String url){
        Intent intent = createCommandIntent(102);
        intent.putExtra("url", url);
        sendIntent(intent);
    }

    public void prefetchImage(String url){
        Intent intent = createCommandIntent(101);
        intent.putExtra("url", url);
        sendIntent(intent);
    }
}
