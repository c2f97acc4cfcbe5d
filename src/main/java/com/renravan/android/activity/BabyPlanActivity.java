/*
 * Shows a plan screen built from the ArticleInfo held in dataSource. bindViews fills four optional
 * sections only when their data is non-empty: suggestion text, top comments from explains, further
 * comments from notes, and question links from links. It then adds up to three resource tiles and
 * finally five fixed sample entries taken from the parallel arrays below. BabyPlanActivity_ sets
 * the layout, binds the header fields and starts the PlanRequest that is given planHandler. It
 * also overrides bindViews so that this method's body runs on the main thread.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.customview.CircleImageView;
import com.renravan.android.request.ArticleInfo;
import com.renravan.android.request.ResourceItem;
import com.renravan.android.tool.AppUtils;

import in.srain.cube.image.CubeImageView;

public class BabyPlanActivity extends Activity {
	String TAG = "BabyPlanActivity";

	/**
	 * Assigned in BabyPlanActivity_.onViewChanged from the baby_plan layout; bindViews itself does
	 * not read these four fields.
	 */
	CubeImageView imageView;

	TextView nameView;

	TextView headerView;

	TextView titleView;

	/**
	 * bindViews reads content, explains, notes, links and resources from this object. It takes the
	 * size of each of the four lists without a null check, so all of them must be non-null by
	 * then.
	 */
	ArticleInfo dataSource;

	/**
	 * Rows are appended to the layout containers rather than replacing what is there, so each call
	 * adds a fresh set. A section whose data is empty keeps the visibility its layout gives it.
	 */
	public void bindViews() 
	{
		ImageView close = (ImageView) findViewById(R.id.close);
		close.setOnClickListener(new BabyPlanCloseListener(BabyPlanActivity.this));

		RelativeLayout suggestionView = (RelativeLayout) findViewById(R.id.devicesugg);
		// A null or empty content string leaves the suggestion view at its layout default.
		if ((dataSource.content != null) && 
				(!dataSource.content.equals(""))) {
			suggestionView.setVisibility(View.VISIBLE);
			TextView suggtext = (TextView) suggestionView.findViewById(R.id.suggtext);
			suggtext.setText(dataSource.content);
		}

		LinearLayout topLayout = (LinearLayout) findViewById(R.id.topComments);
		if (dataSource.explains.size() != 0) {
			topLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < dataSource.explains.size(); i++) {
				// Each explains element must be a String[] of at least two entries: index 0 is the
				// name (or the "1111" marker) and index 1 is the comment text.
				String[] comments = (String[]) dataSource.explains.get(i);
				RelativeLayout commentItem = 
						(RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.comment_item,null);
				TextView commentname = (TextView) commentItem.findViewById(R.id.honorname);
				CircleImageView commenticon = (CircleImageView) commentItem.findViewById(R.id.avatar_icon);
				ImageView commenticonbg = (ImageView) commentItem.findViewById(R.id.iconbg);
				// A name equal to "1111" hides the avatar, name and icon background, so only the
				// comment text is shown for that row.
				if (comments[0].equals("1111")) {
					commenticon.setVisibility(View.GONE);
					commentname.setVisibility(View.GONE);
					commenticonbg.setVisibility(View.GONE);
				}
				else {
				commenticon.setBackgroundResource(R.drawable.comment_avatar_top);
				commentname.setText(comments[0]);
				}

				TextView commentcontent = (TextView) commentItem.findViewById(R.id.honortile);
				commentcontent.setText(comments[1]);
				topLayout.addView(commentItem);

				// The shadow divider is hidden on the final row only; with three explains, i == 2
				// is the row that loses it.
				if (i == dataSource.explains.size() - 1) {
					ImageView line = (ImageView) commentItem.findViewById(R.id.shadow);
					line.setVisibility(View.GONE);
				}
			}
		}

		LinearLayout commentLayout = (LinearLayout) findViewById(R.id.comments);
		if (dataSource.notes.size() != 0) {
			commentLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < dataSource.notes.size(); i++) {
				String[] comments = (String[]) dataSource.notes.get(i);
				RelativeLayout commentItem = 
						(RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.comment_item,null);
				TextView commentname = (TextView) commentItem.findViewById(R.id.honorname);

				CircleImageView commenticon = (CircleImageView) commentItem.findViewById(R.id.avatar_icon);
				ImageView commenticonbg = (ImageView) commentItem.findViewById(R.id.iconbg);
				// Notes follow the same "1111" rule as explains, but named rows get the bottom
				// avatar drawable instead of the top one.
				if (comments[0].equals("1111")) {
					commenticon.setVisibility(View.GONE);
					commentname.setVisibility(View.GONE);
					commenticonbg.setVisibility(View.GONE);
				}
				else {
				commentname.setText(comments[0]);
				commenticon.setBackgroundResource(R.drawable.comment_avatar_bottom);
				commentname.setText(comments[0]);

				}
				TextView commentcontent = (TextView) commentItem.findViewById(R.id.honortile);
				commentcontent.setText(comments[1]);
				commentLayout.addView(commentItem);
				if (i == dataSource.notes.size() - 1) {
					ImageView line = (ImageView) commentItem.findViewById(R.id.shadow);
					line.setVisibility(View.GONE);
				}
			}
		}

		LinearLayout questionslayout = (LinearLayout) findViewById(R.id.questions);
		if (dataSource.links.size() != 0) {
			questionslayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < dataSource.links.size(); i++) {
				LinearLayout question_item = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.question_item_,null);
				TextView  questiontitle = (TextView) question_item.findViewById(R.id.honortile);

				questiontitle.setText(dataSource.links.get(i).title);
				if (i == dataSource.links.size() - 1) {
					// Question rows work the other way from comment rows: line1 is made visible
					// only under the last link.
					ImageView line = (ImageView) question_item.findViewById(R.id.line1);
					line.setVisibility(View.VISIBLE);
				}
				// The listener gets the position, so the views must keep the same order as
				// dataSource.links.
				question_item.setOnClickListener(new BabyPlanItemClickListener(BabyPlanActivity.this,i));
				questionslayout.addView(question_item);
			}
		}

		LinearLayout productlayout = (LinearLayout) findViewById(R.id.products);
		if (dataSource.resources.size() != 0) {
			productlayout.setVisibility(View.VISIBLE);
			LinearLayout productitems = (LinearLayout) findViewById(R.id.productitem);
			// At most three tiles are built: five resources give 3, and two resources give 2.
			int sum = dataSource.resources.size() < 3 ? dataSource.resources.size() : 3 ;
			for (int i = 0; i < sum; i++) {
				RelativeLayout resitem = (RelativeLayout) 
						RelativeLayout.inflate(getApplicationContext(), R.layout.resitem_1, null);
				ResourceItem resource = dataSource.resources.get(i);
				resitem.setVisibility(View.VISIBLE);
				CubeImageView resImg = (CubeImageView)resitem.findViewById(R.id.img);
				// No image load is started for a null or empty thumbUrl, so the tile keeps
				// whatever its layout shows.
				if (resource.thumbUrl != null && !resource.thumbUrl.equals(""))
					AppUtils.loadImage(getApplicationContext(), resImg, resource.thumbUrl);
				TextView resname = (TextView) resitem.findViewById(R.id.resname);
				resname.setText(resource.name);
				// Each tile has weight 1, so productitem splits any spare space evenly among the
				// one to three tiles.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
						LinearLayout.LayoutParams.WRAP_CONTENT, 1);
				resitem.setOnClickListener(new ItemClickListener(BabyPlanActivity.this,resource));
				productitems.addView(resitem, params);
			}
		}
		// Runs even when every data section above was empty, so the sample entries always appear.
		addItemViews();
	}
	/**
	 * Row i takes entry i from each of the seven parallel arrays. The loop stops at 5 although
	 * each array holds 7 entries, so the bound must stay at or below the shortest array. The last
	 * two values are prefixed with the comment and read labels.
	 */
	private void addItemViews(){
		LinearLayout itemlayout = (LinearLayout) findViewById(R.id.planitems);
		itemlayout.setVisibility(View.VISIBLE);
		for(int i=0;i<5;i++)
		{
			LinearLayout itemview = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.planitem,null);
			ImageView icon = (ImageView) itemview.findViewById(R.id.ic_icon);
			icon.setImageResource(icons[i]);
			TextView content = (TextView) itemview.findViewById(R.id.content);
			content.setText(contents[i]);
			TextView headlineTV = (TextView) itemview.findViewById(R.id.headline);
			headlineTV.setText(titles[i]);
			TextView periodTV = (TextView) itemview.findViewById(R.id.period);
			periodTV.setText(periods[i]);
			TextView dateTV = (TextView) itemview.findViewById(R.id.date);
			dateTV.setText(dates[i]);
			TextView commentTV = (TextView) itemview.findViewById(R.id.comment_count);
			commentTV.setText("评论:"+commentCounts[i]);
			TextView  readsTV = (TextView) itemview.findViewById(R.id.reads);
			readsTV.setText("阅读:"+readCounts[i]);
			itemlayout.addView(itemview);
		}
	}

    /**
     * One index across icons, contents, titles, periods, dates, commentCounts and readCounts
     * describes a single entry, so the arrays must be edited together.
     */
    int []icons = {R.drawable.default_head, R.drawable.girl_default, R.drawable.boy_default, R.drawable.default_head, R.drawable.girl_default, R.drawable.boy_default, R.drawable.default_head};
	String[] contents=
		{"乍看这个解决方案，感觉耳目一新，解决方案的构成合科学合理，前面的游戏说明能让我这样的新手妈妈能了解的更加清楚，解决方案用图画的形式演示使得游戏操作程序一目了然，非常利于我这样的新手妈妈学习和操作。",
		 "利用解决方案在和宝宝的互动中，宝宝一直开心地咯咯笑，这是自从宝宝出生后第一次感觉到当妈妈的快乐和骄傲。以前也下载过几款宝宝养育的手机app，但是这还是第一次见过这样人性化的手机应用呢，希望继续加油哦！O(∩_∩)O~",
		 "这个app下载之后我以为和别的应用也没什么区别，但是在给宝宝做完测评后竟然给出了完整的测评报告和解决方案，而且是完全免费的，亲，这是我第一次看到哦！",
         "解决方案用绘本图画的形式展开，在操作起来真的是非常方便呢！就是发现方案有点少呢，好希望再增加几个解决方案哈，以后我这个懒妈妈的就好当啦，嘿嘿！其他的宝宝妈妈们，抓紧时间下载咯！",
         "在同事手机上看到的这个app，听同事说灰常好推荐我下载用一下看看。解决方案完全把我震住了，竟然是免费的。",
         "解决方案由文字说明和游戏绘本组成，真是用心良苦！相信上边的妈妈们也会有同样的感觉哈！只是觉方案数量有一点少，以后能不能多加一点啊，这样我就更喜欢了，但是还得给一百个赞哦！",
         "解决方案竟然是绘本的形式，好新颖啊，宝宝才刚出生不到一个月，以后宝宝的养育有了好帮手了。"
         };
   String []titles = {"快乐妈妈","小星星","暖暖阳光","春风细雨","甜甜圈","",""};
   String []periods = {"11个月","1岁8个月","4岁10个月","9个月","1岁2个月","",""};
   String []dates = {"2014-09-25 09:38:48","2014-09-12 11:38:14","2014-09-26 014:28:42",
		             "2014-10-04 12:32:22","2014-09-17 17:31:42","",""};
   String []commentCounts = {"12","31","22","5","16","",""};
   String []readCounts = {"31","50","36","11","35","",""};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Built during field initialisation with this activity, before onCreate.
	 * BabyPlanActivity_.onViewChanged passes it to PlanRequest.
	 */
	Handler planHandler = new BabyPlanHandler(this);
}
