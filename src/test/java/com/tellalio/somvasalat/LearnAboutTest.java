/*
 * Checks the Learn and About screens through the app's own navigation. The menu opens the topic
 * list; the first topic opens a four-page help pager, and the other topics open Description with a
 * "btn" number. About starts an ACTION_VIEW intent for the donation page. Each screen is built by
 * following the intent the previous screen started, and the expected bodies come from the layouts
 * and raw resources themselves.
 */
package com.tellalio.somvasalat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tellalio.somvasalat.utils.help.FirstPageFragment;
import com.tellalio.somvasalat.utils.help.FourthPageFragment;
import com.tellalio.somvasalat.utils.help.SecondPageFragment;
import com.tellalio.somvasalat.utils.help.ThirdPageFragment;
import com.tellalio.somvasalat.utils.help.ViewPagerWithFragments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LearnAboutTest {

	@Test
	public void learnOpensTheHelpPagerAndEachTopicsText() {
		MainActivity menu = AppDriver.startApp();
		LearnListActivity learn = (LearnListActivity) AppDriver.openFromMenu(menu, R.id.btn_learn);
		ListView topics = (ListView) learn.findViewById(R.id.list2);
		assertEquals(14, topics.getCount());

		// Position 0 opens the help pager rather than a Description.
		topics.performItemClick(null, 0, 0);
		ViewPagerWithFragments help = (ViewPagerWithFragments) AppDriver.follow(learn);
		ViewPager pager = (ViewPager) help.findViewById(R.id.pager);
		AppDriver.idle();
		assertEquals(4, pager.getAdapter().getCount());
		// The pager opens on its last index, 3, which holds FirstPageFragment (see the
		// reverse-order test), so the visible text is that of page1.
		assertEquals(3, pager.getCurrentItem());
		assertEquals(pageText(R.layout.page1), shownText(pager));

		int[][] cases = { { 1, R.raw.ahamiat_namaz }, { 8, R.raw.namaz_hozor }, { 13, R.raw.vahid } };
		String[] titles = { "اهمیت نماز", "راهکار های نماز با حضور قلب", "احکام آیت الله وحید خراسانی" };
		for (int i = 0; i < cases.length; i++) {
			topics.performItemClick(null, cases[i][0], cases[i][0]);
			Description topic = (Description) AppDriver.follow(learn);
			// Each topic gets 99 plus its position as "btn": position 1 gives 100, 8 gives 107,
			// and 13, the last row, gives 112.
			assertEquals(99 + cases[i][0], topic.getIntent().getIntExtra("btn", 0));
			assertEquals(titles[i], text(topic, R.id.titr_des));
			assertEquals(raw(cases[i][1]), text(topic, R.id.description));
			// A typeface other than the default shows that a custom font was applied to the body.
			assertNotEquals(Typeface.DEFAULT, ((TextView) topic.findViewById(R.id.description)).getTypeface());
		}
	}

	@Test
	public void aTopicOutsideTheListLeavesTheLayoutsTexts() {
		// 113 is one past the last topic's 112, so no title or body is set and the layout's own
		// texts stay.
		Description topic = (Description) AppDriver.open(
				new Intent(RuntimeEnvironment.getApplication(), Description.class).putExtra("btn", 113));
		assertEquals("آموزش", text(topic, R.id.titr_des));
		assertEquals("", text(topic, R.id.description));
	}

	@Test
	public void helpPagesRunInReverseSoTheLastIndexIsTheFirstPage() {
		ViewPagerWithFragments help = (ViewPagerWithFragments) AppDriver.open(
				new Intent(RuntimeEnvironment.getApplication(), ViewPagerWithFragments.class));
		PagerAdapter adapter = ((ViewPager) help.findViewById(R.id.pager)).getAdapter();
		// Index 0 holds the fourth page and index 3 the first, which is why the pager starting at
		// its last index shows page one.
		Class<?>[] pages = { FourthPageFragment.class, ThirdPageFragment.class, SecondPageFragment.class,
				FirstPageFragment.class };
		for (int i = 0; i < pages.length; i++) {
			assertEquals(pages[i], ((android.support.v4.app.FragmentPagerAdapter) adapter).getItem(i).getClass());
		}
	}

	@Test
	public void aboutShowsItsTextsAndLinksToTheDonationPage() {
		MainActivity menu = AppDriver.startApp();
		About_us about = (About_us) AppDriver.openFromMenu(menu, R.id.btn_about);
		assertNotEquals(Typeface.DEFAULT, ((TextView) about.findViewById(R.id.description)).getTypeface());
		ViewGroup root = (ViewGroup) about.findViewById(R.id.description).getParent();
		// The donation button is taken as the last child of the container that holds the
		// description.
		Button link = (Button) root.getChildAt(root.getChildCount() - 1);
		link.performClick();
		Intent intent = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://www.donate.example/Payments/Payments.aspx"), intent.getData());
	}

	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the whole raw resource as UTF-8 so it can be compared to the shown body character for
	 * character.
	 */
	private static String raw(int id) {
		try {
			return new String(RuntimeEnvironment.getApplication().getResources().openRawResource(id).readAllBytes(), "UTF-8");
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	private static String pageText(int layout) {
		ViewGroup page = (ViewGroup) android.view.LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
		return ((TextView) page.getChildAt(0)).getText().toString();
	}

	/** The text of the page that the pager shows now. */
	private static String shownText(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			android.view.View page = pager.getChildAt(i);
			// The page on screen is the child whose left edge equals the pager's scroll offset.
			// Its text is found by following first children down to a leaf, which must be a
			// TextView.
			if (page.getLeft() == pager.getScrollX()) {
				while (page instanceof ViewGroup) {
					page = ((ViewGroup) page).getChildAt(0);
				}
				return ((TextView) page).getText().toString();
			}
		}
		throw new AssertionError("no page is shown");
	}
}
