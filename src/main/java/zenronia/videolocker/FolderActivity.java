/*
 * Lists the device's video folders with how many videos each holds. It reads the bucket id and
 * bucket name of every external video from MediaStore and counts rows per bucket id, keeping the
 * order in which buckets first appear. It then shows one "name (count)" row per bucket, and the
 * settings button opens SettingActivity.
 */
package zenronia.videolocker;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The screen behind the lock: the device's video folders, one Album per bucket with the number of
 * videos in it, in the order the folders are first met.
 */
public class FolderActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.folderactivity);

		// Keyed by bucket id, so two folders that share a display name still get separate rows,
		// and insertion order decides the row order.
		LinkedHashMap<Long, Album> albums = new LinkedHashMap<Long, Album>();
		String[] projection = { MediaStore.Video.Media.BUCKET_ID,
				MediaStore.Video.Media.BUCKET_DISPLAY_NAME };
		// A null selection and a null sort order fetch every external video in the provider's
		// default order.
		Cursor cursor = getContentResolver().query(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
		// A null cursor leaves the map empty, and the list then shows no rows.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Column indexes follow the projection: 0 is the bucket id and 1 is the bucket
				// name.
				long bucketid = cursor.getLong(0);
				Album album = albums.get(bucketid);
				if (album == null) {
					album = new Album();
					album.bucketid = bucketid;
					// The name is taken only from the first row seen for a bucket.
					album.bucketname = cursor.getString(1);
					albums.put(album.bucketid, album);
				}
				// Runs for every row, including the one that created the album. For example,
				// bucket ids 11, 22, 11 end as 11→2 and 22→1.
				album.counter++;
			}
			cursor.close();
		}

		ArrayList<String> rows = new ArrayList<String>();
		for (Album album : albums.values()) {
			rows.add(album.bucketname + " (" + album.counter + ")");
		}
		ListView folderlist = (ListView) findViewById(R.id.folderlist);
		folderlist.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, rows));

		findViewById(R.id.btnsetting).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), SettingActivity.class));
			}
		});
	}
}
