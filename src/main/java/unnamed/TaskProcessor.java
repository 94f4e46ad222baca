package unnamed;

import com.github.kevinsawicki.http.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads one url to a file: the bytes go to path + ".tmp" first and the file is renamed into
 * place when complete, so a reader never sees half a file. With resume set, a .tmp left by an
 * earlier try is continued with a Range request. Start, progress (bytes so far), finish and
 * failure go to the listener.
 */
public class TaskProcessor extends ProgressReporter {

    private boolean resume;

    public TaskProcessor(TaskProgressListener listener) {
        setListener(listener);
    }

    public void setResume(boolean resume) {
        this.resume = resume;
    }

    public void process(long id, String key, String url, String path) throws Exception {
        notifyStarted(id);
        File tmp = tempFile(path);
        long done = resume && tmp.exists() ? tmp.length() : 0;
        HttpRequest request = HttpRequest.get(url);
        if (done > 0) {
            request.header("Range", "bytes=" + done + "-");
        }
        int code = request.code();
        // A non-2xx answer is a failure, not a file.
        if (code != 200 && code != 206) {
            throw new IOException("HTTP " + code + " for " + url);
        }
        if (code == 200) {
            // the server sent the whole file again
            done = 0;
        }
        tmp.getParentFile().mkdirs();
        InputStream in = request.stream();
        OutputStream out = new FileOutputStream(tmp, done > 0);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                notifyProgress(id, done);
            }
        } finally {
            out.close();
            in.close();
        }
        if (!tmp.renameTo(new File(path))) {
            throw new IOException("Cannot move " + tmp + " into place");
        }
        notifyFinished(id);
    }

    public void fail(long id, String message) {
        notifyFailed(id, message);
    }
}
