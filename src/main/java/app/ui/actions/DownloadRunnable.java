/*
 * Runnable for the download screen that fetches a zip from a URL into the app's external
 * "download" folder, extracts it, deletes the zip, and then calls the completion action. Download
 * progress goes through a ProgressAdapter built on the fragment's DownloadController. Any failure
 * instead calls the fragment's failure callback. The tree URI is only used for extraction on API
 * 30 and above.
 */
package app.ui.actions;

import android.net.Uri;
import android.os.Build;

import app.storage.DownloadController;
import app.storage.FileDownloaderKt;
import app.storage.ProgressAdapter;
import app.storage.ZipExtractor;

import com.lanrivex.ff.tool.free.fragments.DownloadFragment;

import java.io.File;
import java.net.URL;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadRunnable implements Runnable {
    public final Uri fileUri;
    public final String fileName;
    public final String fileUrl;
    public final DownloadFragment fragment;

    public DownloadRunnable(DownloadFragment downloadFragment, Uri uri, String fileName, String fileUrl) {
        this.fragment = downloadFragment;
        this.fileUri = uri;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
    }

    @Override
    public final void run() {
        DownloadFragment downloadFragment = this.fragment;
        Uri fileUri = this.fileUri;
        String fileName = this.fileName;
        String fileUrl = this.fileUrl;
        Intrinsics.checkNotNullParameter(downloadFragment, "this$0");
        Intrinsics.checkNotNullParameter(fileName, "$fileName");
        Intrinsics.checkNotNullParameter(fileUrl, "$fileUrl");
        DownloadController controller = downloadFragment.getDownloadController();
        DownloadCompleteAction onFinished = new DownloadCompleteAction(downloadFragment);
        Objects.requireNonNull(controller);
        Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
        try {
            // Spaces become underscores, so "Blue Skin.zip" is saved as "Blue_Skin.zip"; all other
            // characters are kept.
            String safeName = fileName.replace(" ", "_");
            File file = new File(controller.getFragment().requireActivity().getExternalFilesDir("download"), safeName);
            // The download finishes before extraction starts, and the extractor reads the file
            // written here.
            FileDownloaderKt.download(new URL(fileUrl), file, new ProgressAdapter(controller));
            ZipExtractor extractor = controller.getZipExtractor();
            Objects.requireNonNull(extractor);
            Intrinsics.checkNotNullParameter(file, "originalFile");
            try {
                // Below API 30 (R), where the write permission is asked for, extraction writes to
                // storage directly. From 30 on, it writes through the granted tree URI.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    extractor.extractZip(file);
                } else {
                    extractor.extractZipToTree(fileUri, file);
                }
            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
                throw e;
            }
            // On success the zip is deleted before the completion action runs, so only the
            // extracted content remains.
            file.delete();
            onFinished.invoke();
        } catch (Exception e) {
            e.printStackTrace();
            downloadFragment.getOnDownloadFailed().invoke();
        }
    }
}
