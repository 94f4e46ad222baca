/*
 * Wraps one post list item for display. The constructor parses the post's photo and tags JSON into
 * the nested PhotoList and Tag types and copies the post's liked flag. Animated posts use the
 * looping thumbnail URL and other posts use the 700w image. Sharing and downloading first check
 * the media cache and queue a download on a miss. Liking updates the stored post and the "like"
 * collection through the app controller's repository.
 */
package com.evmevo.android.meme.post;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evmevo.android.meme.model.Post;
import com.evmevo.android.meme.model.PostConstant;
import com.evmevo.android.meme.model.PostListItem;
import com.evmevo.android.meme.otto.ShareRequestEvent;
import com.evmevo.android.memeful.R;

import unnamed.AppController;

public class PostItemViewModel {

    /**
     * One Gson instance shared by every view model, used here only for parsing in the constructor.
     */
    private static Gson gson = new GsonBuilder().create();

    private PostListItem item;
    private PhotoList photoList;
    private Tag[] tags;
    private boolean liked = false;
    private AppController appController;

    public PostItemViewModel(PostListItem item){
        this.appController = AppController.getInstance();
        this.item = item;
        // Gson maps JSON keys onto PhotoList field names, so a size key absent from the JSON
        // leaves that Photo null.
        this.photoList = gson.fromJson(item.getPost().getPhoto(), PhotoList.class);
        this.tags = gson.fromJson(item.getPost().getTags(), Tag[].class);
        // Copied once here; after that, toggleLike keeps this flag and the post in step.
        this.liked = item.getPost().getLiked();
    }

    public PostListItem getItem(){
        return item;
    }

    /**
     * Returns true only when the media is already cached. On a miss it starts a download, shows a
     * toast and returns false, so sharing can succeed only on a later call once the file exists.
     */
    public boolean share(boolean useDefaultApp){

        // mark as recent
        appController.getCollectionRepository().addPost("recent", item.getPost(), true);
        // Recording the post as recent happens before the cache check, so a share that fails still
        // adds the post to "recent".
        Post post = item.getPost();
        boolean canShare = true;
        String url;
        // Example: an animated post whose loop file is not cached calls downloadVideo with the
        // loop URL, sets canShare to false, shows the toast and returns false.
        if (isVideo()) {
            // if use loop url, then use loop to save
            url = getThumbnailLoopUrl();
            if (!appController.getMediaFileCache().videoFileExists(appController.appContext, url)) {
                appController.getDownloadLauncher().downloadVideo(url);
                canShare = false;
            }
        } else {
            url = getThumbnailUrl();
            if (!appController.getMediaFileCache().imageFileExists(appController.appContext, url)) {
                appController.getDownloadLauncher().downloadImage(url);
                canShare = false;
            }
        }
        if (canShare) {
            // The share event carries the same URL that was just found in the cache, together with
            // the post id, the title and the default-app choice.
            appController.postShare(new ShareRequestEvent(post.getPostId(), url, post.getTitle(), useDefaultApp));
        } else {
            Toast.makeText(appController.appContext, R.string.share_file_not_exist, Toast.LENGTH_SHORT).show();
        }

        return canShare;
    }

    public long getItemId(){
        return item.getId();
    }

    public String getThumbnailLoopUrl(){
        // Needs the photo JSON to contain a thumbnail_700wvloop entry.
        return photoList.thumbnail_700wvloop.url;
    }

    public String getThumbnailUrl(){
        return photoList.thumbnail_700w.url;
    }

    public String getDisplayUrl(){
        if (isVideo()) {
            return getThumbnailLoopUrl();
        }
        return getThumbnailUrl();
    }

    /**
     * Width and height always come from the 700w image, even for videos whose display URL is the
     * loop.
     */
    public int getThumbnailWidth(){
        return photoList.thumbnail_700w.width;
    }

    public int getThumbnailHeight(){
        return photoList.thumbnail_700w.height;
    }

    /**
     * Null when the post has no tags JSON.
     */
    public Tag[] getTags(){
        return tags;
    }

    public boolean isLiked(){
        return liked;
    }

    /**
     * Flips the local flag, saves it on the post, then adds the post to or removes it from the
     * "like" collection, so two calls restore the original state.
     */
    public void toggleLike(){
        liked = !liked;
        Post post = item.getPost();
        post.setLiked(liked);
        appController.getCollectionRepository().updatePost(post);

        if (liked) {
            appController.getCollectionRepository().addPost("like", item.getPost(), true);
        } else {
            appController.getCollectionRepository().removePost("like", item.getPost());
        }
    }

    /**
     * Shares without forcing the default app, under the same cache rules as share.
     */
    public boolean shareItem(){
        return share(false);
    }

    public String getCaption() {
        return item.getPost().getTitle();
    }

    public String getPostId() {
        return item.getPost().getPostId();
    }

    /**
     * Queues a download of the still image only when it is missing. Unlike share, it shows no
     * toast and never fetches the video loop.
     */
    public void downloadImage(){
        String url = getThumbnailUrl();
        if (!appController.getMediaFileCache().imageFileExists(appController.appContext, url)) {
            appController.getDownloadLauncher().downloadImage(url);
        }
    }

    public boolean isVideo() {
        // TYPE_ANIMATED is treated as video; any other value is treated as an image.
        return PostConstant.TYPE_ANIMATED == item.getPost().getType().intValue();
    }

    /**
     * Gson target for one size entry: its URL and pixel dimensions.
     */
    public static class Photo{
        public String url;
        public int height;
        public int width;
    }

    /**
     * Field names must match the JSON keys; this class reads only the 700w and 700wvloop entries.
     */
    public static class PhotoList{
        public Photo thumbnail_700w;
        public Photo thumbnail_700wa;
        public Photo thumbnail_700wv;
        public Photo thumbnail_700wvloop;
    }

    public static class Tag{
        public String id;
        public String name;
    }

}
