/*
 * Feeds a ViewPager with one page per ImageSlider entry, each page showing the drawable resource
 * id from getImage, stretched with FIT_XY. The root view of each page also serves as its key
 * object. This is why isViewFromObject compares identity and destroyItem casts the key back to a
 * View.
 */
package com.galderen.oapsschool.ImageSlider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.galderen.oapsschool.R;

import java.util.List;

public class CustomSwipeAdapter extends PagerAdapter {
    private Context context;
    private List<ImageSlider> imageSliders;

    public CustomSwipeAdapter(Context context, List<ImageSlider> imageSlider) {
        this.context = context;
        this.imageSliders=imageSlider;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // The pager passes a position in 0..getCount()-1, so it indexes the list directly.
        final ImageSlider slider = imageSliders.get(position);

        // Inflated without attaching, then added by hand below, because PagerAdapter requires
        // instantiateItem to add the page to the container itself.
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.swipe_layout, container, false);
        ImageView imageView = viewGroup.findViewById(R.id.imagviewswipe);
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(slider.getImage());

        container.addView(viewGroup);
        return viewGroup;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The constructor keeps the caller's list reference, so changes to that list need
        // notifyDataSetChanged on this adapter before the pager sees them.
        return imageSliders.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
