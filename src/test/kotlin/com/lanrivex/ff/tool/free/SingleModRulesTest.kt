/*
 * Tests two rules without going through the screens. The first is the locked reward list in
 * RewardRepositoryImpl, which shrinks as rewards are saved. The second is
 * ModEditorManager.swapName on the sample weapons file unpacked from the stub zip. Expected bytes
 * are built by copying the file and writing the new name, padded with zeros, over the old one.
 * assertArrayEquals then catches any other changed byte.
 */
package com.lanrivex.ff.tool.free

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.ModEditorManager
import app.data.RewardRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.nio.ByteBuffer
import java.util.zip.ZipFile

/** The rules under the rewarded unlock and the apply: the locked list after claims, and the editor's byte rewrite. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SingleModRulesTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { AppHost.startServer() }
    }

    @Test
    fun claimedRewardsLeaveTheLockedList() = runBlocking {
        val repo = RewardRepositoryImpl(ApplicationProvider.getApplicationContext<Context>())
        // Two previews start locked; each save removes exactly that one and keeps the order of the
        // rest.
        assertEquals(listOf("ak_47_dragon_fire", "hoodie_night_wolf"), repo.getRewardItems())
        repo.saveRewardedItem("hoodie_night_wolf")
        assertEquals(listOf("ak_47_dragon_fire"), repo.getRewardItems())
        repo.saveRewardedItem("ak_47_dragon_fire")
        assertEquals(emptyList<String>(), repo.getRewardItems())
    }

    /** The sample weapons file: "ASSETTBL", its length as a big-endian int, then zero-padded names. */
    private val file: ByteArray = ZipFile("stubs/content/mods/files/default_files.zip").use { zip ->
        zip.getInputStream(zip.getEntry("ff/weapons_ff")).readBytes()
    }

    /**
     * ISO-8859-1 maps each byte to exactly one char, so indexOf gives a byte offset.
     */
    private fun ByteArray.at(name: String) = String(this, Charsets.ISO_8859_1).indexOf(name)
    private fun lengthField(data: ByteArray) = ByteBuffer.wrap(data, 8, 4).int

    /** [data] with [name] written at [at], followed by zeros up to [room] bytes. */
    private fun expected(at: Int, name: String, room: Int) =
        file.copyOf().also { name.toByteArray().copyOf(room).copyInto(it, at) }

    @Test
    fun swapKeepsTheLayoutWhileTheNameFitsItsRoom() {
        val mesh = file.at("wp_ak47_mesh")
        val room = file.at("\u007f\u0001") - mesh - 4   // the zero run keeps four of its bytes
        // same length, shorter (ended with zeros), longer taking zeros from the run after the name
        for (name in listOf("wp_ak74_mesh", "wp_ak_mesh", "wp_ak47_blueflame_mesh"))
            // maxOf(12, length): a shorter name still overwrites all 12 bytes of "wp_ak47_mesh",
            // the rest as zeros, and a longer one uses zeros from the run after it.
            assertArrayEquals(name, expected(mesh, name, maxOf(12, name.length)),
                ModEditorManager.swapName(file, "wp_ak47_mesh", name))
        // The longest name must fit the room, or the case above would need the file to grow.
        assertTrue(room >= "wp_ak47_blueflame_mesh".length)
        // A name that is not found gives back the same array instance, unchanged.
        assertTrue(file === ModEditorManager.swapName(file, "not_there", "x"))
    }

    @Test
    fun longerNameThanItsRoomGrowsTheFileAndUpdatesTheLengthField() {
        // Before any edit, the sample's length field equals its size.
        assertEquals(file.size, lengthField(file))
        val name = "fx_mp40_" + "x".repeat(40)
        // At 48 characters the new name is longer than the room after "fx_mp40_std", so the file
        // has to grow.
        val out = ModEditorManager.swapName(file, "fx_mp40_std", name)
        val at = file.at("fx_mp40_std")
        assertTrue(out.size > file.size)
        assertEquals(out.size, lengthField(out))
        // Bytes from 12 up to the name are kept, so entries before it do not move.
        assertArrayEquals(file.copyOfRange(12, at), out.copyOfRange(12, at))
        assertEquals(at, out.at(name + "\u0000"))
        // The last four bytes still match, so the tail is carried over intact after the longer
        // name.
        assertArrayEquals(file.copyOfRange(file.size - 4, file.size), out.copyOfRange(out.size - 4, out.size))
    }
}
