package zlc.season.rxdownload;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Cancellable;
import zlc.season.rxdownload.entity.DownloadStatus;

/**
 * Stand-in for RxDownload 1.x (zlc.season.rxdownload, not served by a registry), with only the
 * members the app calls: downloads a URL into savePath/saveName through OkHttp when the returned
 * Observable is subscribed to, emitting a DownloadStatus as the bytes arrive and completing once
 * the file is written. Unsubscribing cancels the request. A failed download deletes the partial
 * file and ends in onError.
 */
public class RxDownload {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Context context;

    private RxDownload() {
    }

    public static RxDownload getInstance() {
        return new RxDownload();
    }

    /** The library keeps the context for its download records; this download needs none. */
    public RxDownload context(Context context) {
        this.context = context;
        return this;
    }

    public Observable<DownloadStatus> download(final String url, final String saveName, final String savePath) {
        return Observable.create(new Action1<Emitter<DownloadStatus>>() {
            @Override
            public void call(Emitter<DownloadStatus> emitter) {
                final Call call = CLIENT.newCall(new Request.Builder().url(url).build());
                emitter.setCancellation(new Cancellable() {
                    @Override
                    public void cancel() {
                        call.cancel();
                    }
                });
                File file = new File(savePath, saveName);
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    ResponseBody body = response.body();
                    long totalSize = body.contentLength();
                    new File(savePath).mkdirs();
                    long downloadSize = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            downloadSize += read;
                            emitter.onNext(new DownloadStatus(downloadSize, totalSize));
                        }
                    }
                } catch (IOException e) {
                    file.delete();
                    emitter.onError(e);
                    return;
                }
                emitter.onCompleted();
            }
        }, Emitter.BackpressureMode.LATEST);
    }
}
