// Stand-in for OkGo's file download callback (obfuscated c.e.a.f.d_2): saves the body as folder/name.
package c.e.a.f;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import c.e.a.b_2;
import okhttp3.Response;

public abstract class d_2 extends a_2<File> {
    private final String folder;
    private final String name;

    public d_2(String folder, String name) {
        this.folder = folder;
        this.name = name;
    }

    @Override
    public File f(Response response) throws Throwable {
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
                    final c.e.a.m.e_2 progress = new c.e.a.m.e_2(done / (float) total);
                    b_2.main(() -> e(progress));
                }
            }
        }
        return file;
    }
}
