package com.ixsalia.version.view;

import android.content.Intent;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixsalia.infrastructure.R;
import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.util.AppUpdateUtil;
import com.ixsalia.util.SettingsStore;
import com.ixsalia.version.VersionFixture;
import com.ixsalia.version.config.TopicAdapter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() throws Exception {
        VersionFixture.logInBoss(backend.server);
    }

    private static Intent intentFor(Class<?> screen, String versionId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("version_id", versionId);
    }

    private static Intent intentFor(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Boss's review of 1.0, with a reply of the staff. */
    private void bossReviewed() throws Exception {
        backend.server.store.list("topics").put(new JSONObject().put("topic_id", 20).put("version", 1000)
                .put("user", "13800000001").put("rating", 3).put("content", "Fine so far").put("time", 1700009000000L));
        for (int i = 1; i <= 4; i++) {
            backend.server.store.list("replies").put(new JSONObject().put("_id", "2" + i).put("topic_id", 20)
                    .put("user", "staff").put("content", "Answer " + i).put("time", 1700009000000L + i));
        }
    }

    @Test
    public void versionsShowScoreReleaseTextAndPagedReviews() throws Exception {
        UpgradeAndEvaluationActivity screen = Screens.start(intentFor(UpgradeAndEvaluationActivity.class));
        Screens.waitFor(() -> "Write a review".contentEquals(((Button) screen.findViewById(R.id.cur_comment)).getText()));
        TextView status = screen.findViewById(R.id.cur_status);
        assertEquals("Standard V1.0  |  综合评分3.9分", status.getText().toString());
        assertTrue(Screens.texts(screen).contains("First release: products, stock and reports."));
        assertTrue(Screens.texts(screen).contains("Members and stock count."));

        ListView reviews = screen.findViewById(R.id.cur_scoreAndCommend);
        assertEquals(3, reviews.getAdapter().getCount() - reviews.getFooterViewsCount());
        // the first "load more" shows the rest of page 1 and fetches page 2, the next one shows it
        TopicAdapter adapter = (TopicAdapter) ((HeaderViewListAdapter) reviews.getAdapter()).getWrappedAdapter();
        screen.findViewById(R.id.footer).performClick();
        assertEquals(5, adapter.getCount());
        Screens.waitFor(() -> adapter.getPendingCount() == 2);
        screen.findViewById(R.id.footer).performClick();
        assertEquals(7, adapter.getCount());

        screen.findViewById(R.id.cur_comment).performClick();
        Intent write = shadowOf(screen).getNextStartedActivity();
        assertEquals(DoEvaluateActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("1000", write.getStringExtra("version_id"));
    }

    @Test
    public void storedFeaturesOfThisVersionAndEarlierVersionsShow() throws Exception {
        HashMap<String, String> feature = new HashMap<>();
        feature.put("feature", "Product list");
        SettingsStore settings = new SettingsStore(RuntimeEnvironment.getApplication());
        settings.saveFeatureEvaluations("1.0", new ArrayList<>(Collections.singletonList(feature)));
        AppUpdateUtil.saveUpgradeInfo(RuntimeEnvironment.getApplication(), "0.9",
                "{\"fVersion\":\"0.9\",\"sUpgradeDesc\":\"Stock in and out\"}", "YES");
        UpgradeAndEvaluationActivity screen = Screens.start(intentFor(UpgradeAndEvaluationActivity.class));

        ListView features = screen.findViewById(R.id.lvCurrentVersion);
        assertEquals(1, features.getAdapter().getCount());
        assertTrue(Screens.texts(screen).contains("V0.9" + screen.getString(R.string.pos_upgrade_new_feature)));
    }

    @Test
    public void scoreShowsWhereTheLocaleWritesADecimalComma() throws Exception {
        Locale old = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            UpgradeAndEvaluationActivity screen = Screens.start(intentFor(UpgradeAndEvaluationActivity.class));
            Screens.waitFor(() -> "Write a review".contentEquals(((Button) screen.findViewById(R.id.cur_comment)).getText()));
            String status = ((TextView) screen.findViewById(R.id.cur_status)).getText().toString();
            assertTrue(status, status.endsWith("  |  综合评分3.9分"));
        } finally {
            Locale.setDefault(old);
        }
    }

    @Test
    public void reviewIsSubmittedThenTheScreenCloses() throws Exception {
        DoEvaluateActivity screen = Screens.start(intentFor(DoEvaluateActivity.class, "1100").putExtra("FROM", 1));
        Button submit = screen.findViewById(R.id.title_right);
        submit.performClick();
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.ranksHint).getVisibility());

        ((RatingBar) screen.findViewById(R.id.ranks)).setRating(4);
        ((EditText) screen.findViewById(R.id.if_feedback)).setText("Stock count saves me an hour");
        submit.performClick();
        Screens.waitFor(screen::isFinishing);
        JSONObject stored = backend.server.store.list("topics").getJSONObject(7);
        assertEquals(1100, stored.getInt("version"));
        assertEquals(4, stored.getInt("rating"));
        assertEquals("13800000001", stored.getString("user"));
        assertEquals("Stock count saves me an hour", stored.getString("content"));
    }

    @Test
    public void myReviewShowsRatingTextAndExpandsReplies() throws Exception {
        bossReviewed();
        MyEvaluationActivity screen = Screens.start(intentFor(MyEvaluationActivity.class, "1000"));
        Screens.waitFor(() -> "Fine so far".contentEquals(((TextView) screen.findViewById(R.id.contentText)).getText()));
        assertEquals(3f, ((RatingBar) screen.findViewById(R.id.rating)).getRating(), 0f);
        assertEquals("Standard V1.0", ((TextView) screen.findViewById(R.id.version)).getText().toString());
        TextView more = screen.findViewById(R.id.footerText);
        assertEquals("展开2条回复", more.getText().toString());
        ListView replies = screen.findViewById(R.id.replies);
        more.performClick();
        Screens.waitFor(() -> "展开1条回复".contentEquals(more.getText()));
        more.performClick();
        Screens.waitFor(() -> "展开0条回复".contentEquals(more.getText()));
        assertEquals(4, replies.getAdapter().getCount() - replies.getFooterViewsCount());
    }

    @Test
    public void replyIsAddedToMyReview() throws Exception {
        bossReviewed();
        ReplyActivity screen = Screens.start(intentFor(ReplyActivity.class, "1000"));
        ((EditText) screen.findViewById(R.id.if_feedback)).setText("Thanks for the answers");
        screen.findViewById(R.id.title_right).performClick();
        Screens.waitFor(screen::isFinishing);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        JSONObject reply = backend.server.store.list("replies").getJSONObject(8);
        assertEquals(20, reply.getInt("topic_id"));
        assertEquals("Thanks for the answers", reply.getString("content"));
    }

    @Test
    public void refusedReplyKeepsTheScreenOpen() throws Exception {
        // no review of 1.1 to reply to
        ReplyActivity screen = Screens.start(intentFor(ReplyActivity.class, "1100"));
        ((EditText) screen.findViewById(R.id.if_feedback)).setText("Hello");
        screen.findViewById(R.id.title_right).performClick();
        Screens.waitFor(() -> "The server could not process the request".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(4, backend.server.store.list("replies").length());
    }
}
