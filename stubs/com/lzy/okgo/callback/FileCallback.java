// Stand-in for OkGo's file download callback, FileCallback: saves the body as folder/name.
package com.lzy.okgo.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {
    private final String folder;
    private final String name;

    public FileCallback(String folder, String name) {
        this.folder = folder;
        this.name = name;
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        File dir = new File(folder);
        dir.mkdirs();
        File file = new File(dir, name);
        long total = response.body().contentLength();
        long done = 0;
        int percent = -1;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                // Reports each whole percent once, when the length is known.
                if (total > 0 && (int) (done * 100 / total) != percent) {
                    percent = (int) (done * 100 / total);
                    final Progress progress = new Progress(done / (float) total);
                    OkGo.runOnUiThread(() -> downloadProgress(progress));
                }
            }
        }
        return file;
    }
}
