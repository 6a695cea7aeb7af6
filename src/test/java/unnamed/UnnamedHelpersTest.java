/*
 * Exercises small helpers one at a time: FileCopier's progress and error callbacks and its return
 * value, NamedThreadFactory's numbered daemon threads, PooledPointF's pool reuse and
 * double-recycle check, PieHighlighter's highlight for a slice index, and an ArticleListAdapter
 * row's text, hidden container and tap callback. Each test builds its own objects, so no state
 * passes between them, and Robolectric supplies the application context for the chart and the
 * adapter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.ralvonex.zhengecun.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The small helpers no screen owns: file copying, thread naming, point pooling, pie touch, article rows. */
@RunWith(RobolectricTestRunner.class)
public class UnnamedHelpersTest {

    /**
     * Gives each test a fresh temporary directory, so the source and target folders never hold
     * files from an earlier run.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void copiesAFolderWithProgressAndRefusesAnEmptyCount() throws Exception {
        File src = folder.newFolder("music");
        Files.write(new File(src, "a.mp3").toPath(), new byte[3000]);
        File dst = folder.newFolder("out");
        List<String> heard = new ArrayList<>();
        // Records only the order of the callbacks, which the asserts compare as whole lists.
        FileCopier.CopyCallback callback = new FileCopier.CopyCallback() {
            @Override
            public void onProgress(float value) {
                heard.add("progress");
            }

            @Override
            public void onSuccess() {
                heard.add("success");
            }

            @Override
            public void onError() {
                heard.add("error");
            }
        };
        // Passing a count of 1 and a total of 3001, the call returns 3001, the fourth argument,
        // even though the one file holds 3000 bytes. The source folder is copied as a folder, so
        // the file ends up under dst/music.
        assertEquals(3001, new FileCopier().copyFile(src, dst, 1, 3001, callback));
        assertEquals(3000, new File(dst, "music/a.mp3").length());
        // The one 3000-byte file is expected to give exactly three progress reports, then a single
        // success and no error.
        assertEquals(List.of("progress", "progress", "progress", "success"), heard);

        heard.clear();
        // With a count of 0 the call returns 0 and reports only an error, with no progress and no
        // success.
        assertEquals(0, new FileCopier().copyFile(src, dst, 0, 3000, callback));
        assertEquals(List.of("error"), heard);
    }

    @Test
    public void namesEachThreadInTurn() {
        // The %d in the format takes a number that starts at 1 and goes up by one with each thread
        // this factory makes.
        NamedThreadFactory factory = new NamedThreadFactory.Builder().setNameFormat("worker-%d").setDaemon().build();
        Thread first = factory.newThread(() -> { });
        assertEquals("worker-1", first.getName());
        assertTrue(first.isDaemon());
        assertEquals("worker-2", factory.newThread(() -> { }).getName());
    }

    @Test
    public void pointsComeFromThePoolAndGoBackOnce() {
        PooledPointF point = PooledPointF.obtain(1f, 2f);
        // equals compares coordinates, so a pooled point equals a newly built one at (1, 2).
        assertEquals(new PooledPointF(1f, 2f), point);
        PooledPointF.recycle(point);
        try {
            // The point is already back in the pool, so a second recycle must throw
            // IllegalArgumentException.
            PooledPointF.recycle(point);
            fail("a point already in the pool");
        } catch (IllegalArgumentException expected) {
            // recycled twice
        }
        PooledPointF again = PooledPointF.obtain(3f, 4f);
        // The pool hands back the very instance recycled above, reset to the new coordinates;
        // toString joins x and y with an "x".
        assertSame(point, again);
        assertEquals("3.0x4.0", again.toString());
    }

    @Test
    public void aTouchedSliceIsHighlightedWithItsValue() {
        PieChart chart = new PieChart(RuntimeEnvironment.getApplication());
        chart.setData(new PieData(new PieDataSet(List.of(new PieEntry(30f, "a"), new PieEntry(70f, "b")), "")));
        // For slice index 1 the highlight is expected to carry the index as x and entry b's value,
        // 70, as y.
        Highlight highlight = new PieHighlighter(chart).getHighlight(1, 5f, 6f);
        assertEquals(1f, highlight.getX(), 0f);
        assertEquals(70f, highlight.getY(), 0f);
    }

    @Test
    public void anArticleRowShowsItsTitleAndTimeAndReportsTaps() {
        ArticleListAdapter adapter = new ArticleListAdapter(RuntimeEnvironment.getApplication());
        ArticleListResponse.Article article = new ArticleListResponse.Article();
        article.title = "春耕";
        // The row is expected to show this time without its seconds.
        article.start_time = "2026-03-01 08:30:00";
        adapter.data.add(article);
        List<Integer> taps = new ArrayList<>();
        // The listener receives the adapter position of the tapped row.
        adapter.setOnRv3ItemClickListener(taps::add);
        // View type 0 builds the plain article row inside a throwaway parent.
        ArticleListAdapter.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals("春耕", holder.tvTitle.getText().toString());
        assertEquals("2026-03-01 08:30", ((TextView) holder.itemView.findViewById(R.id.tv_time)).getText().toString());
        // The row's extra container stays hidden for an article with only a title and a time.
        assertEquals(View.GONE, holder.llContainer.getVisibility());
        holder.itemView.performClick();
        assertEquals(List.of(0), taps);
    }
}
