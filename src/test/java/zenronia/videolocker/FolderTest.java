/*
 * Inserts video rows into Robolectric's MediaStore and checks the rows FolderActivity lists, plus
 * the settings button.
 */
package zenronia.videolocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FolderTest extends Screens {

	/**
	 * Sets BUCKET_ID explicitly, so the test decides which videos share a folder. The assertion
	 * fails the test if the insert returns no row.
	 */
	static void addVideo(String name, String folder, long bucket) {
		ContentValues row = new ContentValues();
		row.put(MediaStore.Video.Media.DISPLAY_NAME, name);
		row.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
		row.put(MediaStore.Video.Media.RELATIVE_PATH, folder + "/");
		row.put(MediaStore.Video.Media.BUCKET_ID, bucket);
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		assertNotNull(resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row));
	}

	@Test
	public void listsEachVideoFolderWithItsCount() {
		// Three videos in two buckets: bucket 11 is met first and holds two videos, so "Movies
		// (2)" comes before "DCIM (1)".
		addVideo("a.mp4", "Movies", 11);
		addVideo("b.mp4", "DCIM", 22);
		addVideo("c.mp4", "Movies", 11);
		ListView list = (ListView) start(FolderActivity.class, null).findViewById(R.id.folderlist);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Movies (2)", list.getAdapter().getItem(0));
		assertEquals("DCIM (1)", list.getAdapter().getItem(1));
	}

	@Test
	public void noVideosGiveAnEmptyList() {
		// With no video rows, the adapter holds no items.
		ListView list = (ListView) start(FolderActivity.class, null).findViewById(R.id.folderlist);
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void settingsOpensSettingActivity() {
		FolderActivity folders = start(FolderActivity.class, null);
		folders.findViewById(R.id.btnsetting).performClick();
		// next asserts that the opened intent targets SettingActivity.
		next(folders, SettingActivity.class);
	}
}
