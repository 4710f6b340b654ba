/*
 * Builds a full-screen overlay made of a darkened filler layer and a list of extra tabs that sits
 * just above the bottom navigation, and moves it in and out with paired slide and fade animations.
 * The constructor builds the views, adds the overlay to the given container and at once calls
 * hide(), so it starts out of sight. show() raises it, marks the "more" position as selected and
 * plays the in-animations. hide() plays the out-animations, and when the list's slide-out ends the
 * overlay becomes GONE and the bar's selection goes back to the current tapp. Tapping a row either
 * opens an activity or selects a tapp through SlitteActivity, then hides the overlay.
 */
package com.Renrivo.android.slitte.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.IconTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Renrivo.android.icons.IconManager;
import com.Renrivo.android.slitte.R;
import com.Renrivo.android.slitte.SlitteActivity;
import com.Renrivo.android.slitte.SlitteApp;
import com.Renrivo.android.slitte.SlittePreferenceActivity;
import com.Renrivo.android.slitte.WebActivity;
import com.Renrivo.android.slitte.data.FileManager;
import com.Renrivo.android.slitte.data.model.Tab;
import com.Renrivo.android.slitte.events.OnSelectTapEvent;
import com.Renrivo.android.slitte.manager.LoginManager;
import com.Renrivo.android.slitte.manager.TabManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * This class is used when the "more tab" function of chayns is being used
 */

public class MoreBottomTabs extends RelativeLayout {

    Context context;
    ViewGroup mainContainer;

    /**
     * The list and the filler are animated separately, but both run together on every show() and
     * hide().
     */
    ListView listviewMoreTabs;
    LinearLayout fillerLayout;

    /**
     * Loaded once in setAnimations(); only the list's out-animation has a listener, so its end
     * alone drives the final GONE state.
     */
    Animation listviewInAnimation;
    Animation listviewOutAnimation;
    Animation fillerLayoutInAnimation;
    Animation fillerLayoutOutAnimation;

    /**
     * Leaves every field null, so show() and hide() only work on instances built by the other
     * constructor.
     */
    protected MoreBottomTabs(Context context, AttributeSet set) {
        super(context, set);
    }

    /*
    * initializing all variables to create the view for the "MoreTabs"
    * */
    public MoreBottomTabs(Context context, ViewGroup mainContainer, final ArrayList<Tab> moreTabsList) {
        super(context);

        this.context = context;
        this.mainContainer = mainContainer;

        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        listviewMoreTabs = new ListView(context);
        MoreTabsArrayAdapter adapter = new MoreTabsArrayAdapter(context, R.layout.extra_tab_layout, moreTabsList);
        listviewMoreTabs.setAdapter(adapter);
        listviewMoreTabs.setDivider(null);
        listviewMoreTabs.setBackgroundColor(Color.parseColor("#F9F9F9F9"));

        // The last-index check runs before the index 3 check. With exactly four tabs, index 3 is
        // the last row and opens preferences, not the web view. With six tabs, index 3 opens the
        // web view and index 5 opens preferences.
        listviewMoreTabs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                    Tab tapp = (Tab) adapterView.getItemAtPosition(index);

                    if (index == moreTabsList.size() - 1) {
                        Intent intent = new Intent(SlitteActivity.getInstance(), SlittePreferenceActivity.class);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_from_right, R.anim.no_anim);

                    } else if (index == 3) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("INTENT_EXTRA_URL_EXTERN", tapp.getUrl());
                        intent.putExtra("INTENT_EXTRA_TITLE", "");
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_from_right, R.anim.no_anim);
                    } else {
                        // Every other row, including the profile header at position 0, is handed
                        // to the activity as a tab selection by tapp id.
                        SlitteActivity.getInstance().onSelectTabEvent(new OnSelectTapEvent(tapp.getTappID(), null, OnSelectTapEvent.TapEventType.TAPPID, false, false, true));
                    }

                    // Runs after every branch, so the overlay also closes when an activity is
                    // started.
                    hide();


                }
            }
        );


        LinearLayout listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams paramsListviewLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsListviewLayout.weight = 1;

        paramsListviewLayout.topMargin = (int) context.getResources().getDimension(R.dimen.moretabs_listview_top_margin);
        paramsListviewLayout.gravity = Gravity.BOTTOM;

        listLayout.setLayoutParams(paramsListviewLayout);
        listLayout.addView(listviewMoreTabs);

        // These params replace any set earlier on listLayout once it is added below. The bottom
        // margin equal to the navigation height keeps the list above the bottom bar.
        RelativeLayout.LayoutParams paramsList = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsList.addRule(ALIGN_PARENT_BOTTOM);
        paramsList.bottomMargin = (int) context.getResources().getDimension(R.dimen.bottom_navigation_height);

        RelativeLayout.LayoutParams paramsFillerLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        fillerLayout = new LinearLayout(context);
        fillerLayout.setBackgroundColor(Color.parseColor("#BB000000"));
        // A tap anywhere outside the list lands on the filler, which covers the whole overlay, and
        // closes it.
        fillerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });


        // The filler is added first, so the list is drawn on top of it.
        addView(fillerLayout, paramsFillerLayout);
        addView(listLayout, paramsList);

        setAnimations();
        setVisibility(INVISIBLE);

        // With a null container the overlay is never attached, and show() would then fail at
        // bringChildToFront.
        if (mainContainer != null)
            mainContainer.addView(this);

        // Starts the out-animations at once, so the listener sets GONE and resets the selected tab
        // item even before show() is ever called.
        hide();
    }

    /**
     * Set the animations for the more-tabs tapp part when it comes from bottom and goes down
     */
    private void setAnimations() {
        listviewInAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom);

        fillerLayoutInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        listviewOutAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_bottom);
        fillerLayoutOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);

        // The fixed 200 ms duration and zero offset replace whatever the animation resources
        // define, so the list and filler animations run the same length.
        listviewInAnimation.setStartOffset(0);
        listviewInAnimation.setDuration(200);
        fillerLayoutInAnimation.setStartOffset(0);
        fillerLayoutInAnimation.setDuration(200);
        listviewOutAnimation.setStartOffset(0);
        listviewOutAnimation.setDuration(200);
        fillerLayoutOutAnimation.setStartOffset(0);
        fillerLayoutOutAnimation.setDuration(200);

        listviewOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
                // Runs after each hide, so the bottom bar's highlight moves off the "more"
                // position that show() selected and back to the current tapp.
                SlitteActivity.getInstance().setSelectedTabItem(TabManager.getINSTANCE().getCurrentTappId());
            }
        });

        // Outgoing animations speed up as they finish, and incoming ones slow down as they settle.
        fillerLayoutOutAnimation.setInterpolator(new AccelerateInterpolator());
        fillerLayoutInAnimation.setInterpolator(new DecelerateInterpolator());
        listviewOutAnimation.setInterpolator(new AccelerateInterpolator());
        listviewInAnimation.setInterpolator(new DecelerateInterpolator());

    }

    /**
     * Shows the "MoreTabs" view
     */
    public void show() {
        setVisibility(VISIBLE);
        // bringChildToFront reorders the container's children, and setZ raises the elevation, so
        // the overlay draws above siblings that have a lower z.
        mainContainer.bringChildToFront(this);
        setZ(100);
        SlitteActivity.getInstance().setSelectedTabPosition(SlitteActivity.MORE_POSITION);

        listviewMoreTabs.startAnimation(listviewInAnimation);
        fillerLayout.startAnimation(fillerLayoutInAnimation);
    }

    /**
     * Used when "MoreTabs" view goes away
     */
    public void hide() {
        listviewMoreTabs.startAnimation(listviewOutAnimation);
        fillerLayout.startAnimation(fillerLayoutOutAnimation);
    }

    /**
     * Adapter for creating the moreTabs element
     */
    private class MoreTabsArrayAdapter extends ArrayAdapter<Tab> {
        private Activity mContext;
        private ArrayList<Tab> tabsList;
        private int layoutResId;


        MoreTabsArrayAdapter(final Context context, final int layoutResId, final ArrayList<Tab> list) {
            super(context, layoutResId, list);

            this.tabsList = list;
            this.mContext = (Activity) context;
            this.layoutResId = layoutResId;


        }

        /**
         * A new row is inflated on every call instead of reusing the recycled view. Passing the
         * container with attachToRoot false only supplies layout params from the parent type.
         */
        @Override
        @NonNull
        public View getView(final int position, final View v, @NonNull final ViewGroup parent) {


            final LayoutInflater inflater = this.mContext.getLayoutInflater();
            View rowView;
            // Position 0 always becomes the user profile header and uses its own layout rather
            // than layoutResId.
            if (position == 0) {
                rowView = inflater.inflate(R.layout.extra_tab_first_layout, mainContainer, false);
                FirstViewHolder viewHolder = new FirstViewHolder();
                viewHolder.ciUserProfile = rowView.findViewById(R.id.profileImage);
                viewHolder.llUserProfileImage = rowView.findViewById(R.id.llUserProfileImage);
                if (FileManager.existsFile(FileManager.getImagePath(SlitteApp.getAppContext(), FileManager.eImageTypes.chaynsUserImage, "userimage.jpg"))) {
                    File file = new File(FileManager.getImagePath(SlitteApp.getAppContext(), FileManager.eImageTypes.chaynsUserImage, "userimage.jpg"));
                    if (file.exists()) {
                        // Width and height are both requested as user_image_height, so the image
                        // is scaled down toward a square of that size.
                        Bitmap bmp = decodeSampledBitmap(file.getAbsolutePath(), (int) SlitteApp.getAppContext().getResources().getDimension(R.dimen.user_image_height), (int) SlitteApp.getAppContext().getResources().getDimension(R.dimen.user_image_height));
                        viewHolder.ciUserProfile.setImageBitmap(bmp);
                        viewHolder.llUserProfileImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without a stored user image, the tab's icon is set on the image view, but
                    // its enclosing layout is hidden, so the icon does not show.
                    viewHolder.ciUserProfile.setImageBitmap(SlitteActivity.getInstance().iconAsBitmap(this.tabsList.get(position).getIcon()));
                    viewHolder.llUserProfileImage.setVisibility(View.GONE);
                }

                viewHolder.tvUserName = rowView.findViewById(R.id.tvUserName);
                // Joins first and last name with one space; with both names empty the text is just
                // a single space.
                viewHolder.tvUserName.setText(LoginManager.getInstance().getFirstName() + " " + LoginManager.getInstance().getLastName());
                rowView.setTag(viewHolder);
            } else {
                rowView = inflater.inflate(layoutResId, mainContainer, false);

                ViewHolder holder = new ViewHolder();
                // Any failure while filling a row is printed and swallowed, so the row is still
                // returned, possibly with empty text or icon.
                try {
                    holder.tvTab = rowView.findViewById(R.id.tapp_text);
                    holder.tvTab.setText(this.tabsList.get(position).getText());

                    holder.ivTab = rowView.findViewById(R.id.tapp_icon);
                    holder.ivTab.setText(IconManager.getINSTANCE().getFontAwesomeIcon(this.tabsList.get(position).getIcon()));

                } catch (final Exception e) {
                    e.printStackTrace();

                }

                rowView.setTag(holder);
            }

            return rowView;
        }

        /**
         * Row ids are simply positions, so they stay stable only while the list order does.
         */
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            private TextView tvTab;
            private IconTextView ivTab;
        }

        class FirstViewHolder {
            private CircleImageView ciUserProfile;
            public TextView tvUserName;
            public LinearLayout llUserProfileImage;
        }
    }

    /**
     * Decodes in two passes. The first pass uses inJustDecodeBounds, which only fills outWidth and
     * outHeight without allocating pixels. The second pass decodes the pixels with the sample size
     * computed from those bounds.
     */
    private Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions above the request. For a
     * 2000x1500 image and a 200x200 request, halfWidth 1000 and halfHeight 750 pass at 1 and 2. At
     * 4, 750/4 = 187 is not above 200, so the result is 4 and the decode is 500x375. An image
     * already within the request returns 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
