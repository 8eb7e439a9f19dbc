/*
 * Does the whole apply off the main thread. It picks the variant's file config, fetches and unzips
 * the default files if they are absent, stores a LocalData row, runs applySkins and then posts
 * navigation. If the download fails, it restores the button on the UI thread and stops.
 */
package app.skin.install

import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config.ModEditorManager
import app.navigation.GameVariant
import app.navigation.viewmodel.ModViewModel
import com.google.gson.Gson
import com.lanrivex.ff.tool.free.R
import com.lanrivex.ff.tools.single.data.AppDatabase
import com.lanrivex.ff.tools.single.data.LocalData
import com.lanrivex.ff.tools.single.ui.fragments.ApplyModFragment
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Runs on a worker thread: fetches and unpacks the game's default files (once), records the swap
 * in the database, turns the stored swaps into editor mappings, then opens the apply-completed
 * screen.
 */
class ApplyModTask(private val fragment: ApplyModFragment) : Runnable {
    // Read on the main thread, where the task is created.
    private val activity = fragment.requireActivity()
    private val gameHost = fragment.gameHost
    private val args = ApplyModFragmentArgs.fromBundle(fragment.requireArguments())
    /**
     * A snapshot taken at construction, so a load that finishes later is not seen. A null value
     * skips the config and download steps.
     */
    private val mods = ViewModelProvider(activity)[ModViewModel::class.java].mods.value

    override fun run() {
        val installer = SkinInstaller(activity, gameHost)
        mods?.let {
            val fileConfig = if (gameHost.game == GameVariant.FF_MAX) it.maxFileConfig else it.fileConfig
            // The editor rewrites the files this config names.
            ModEditorManager.getInstance(activity).fileConfig = fileConfig
            // Skipped when the installer already has the file named by resName.
            if (!installer.hasDownloadedFile(fileConfig.resName)) {
                // Named after the URL's last path segment, such as base.zip, inside cacheDir. A
                // URL with no path segment falls back to default_file.zip.
                val zip = File(activity.cacheDir, Uri.parse(it.defaultFileUrl).lastPathSegment ?: "default_file.zip")
                try {
                    installer.downloadAndExtract(zip, it.defaultFileUrl)
                } catch (e: IOException) {
                    e.printStackTrace()
                    // Without the game's files nothing is recorded or applied; the button can be
                    // tapped again.
                    zip.delete()
                    // Dialogs and views may only be touched on the main thread, so the cleanup is
                    // posted there.
                    activity.runOnUiThread {
                        DismissDownloadDialogTask(installer).run()
                        fragment.view?.findViewById<View>(R.id.progress)?.visibility = View.GONE
                        fragment.view?.findViewById<View>(R.id.status)?.isClickable = true
                    }
                    return
                }
                zip.delete()
            }
        }
        // Both skins are stored as Gson JSON strings, together with a fresh random UUID, the
        // game's package name and the mod's name and type.
        AppDatabase.getInstance(activity).skinDao().insertAll(
            LocalData(
                UUID.randomUUID().toString(),
                gameHost.game.packageName,
                args.modItem.name,
                args.modItem.type,
                Gson().toJson(args.originalSkin),
                Gson().toJson(args.destinationSkin)
            )
        )
        // The insert comes first, so the new swap is already stored when applySkins runs.
        installer.applySkins()
        activity.runOnUiThread { fragment.navigateTo(R.id.applyCompletedFragment, null) }
    }
}
