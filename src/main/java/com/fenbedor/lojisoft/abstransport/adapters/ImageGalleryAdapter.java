/*
 * Turns a list of ImageGalleryItem entries into image rows, each built from the image_gallery_item
 * layout and showing the entry's bitmap. The adapter shares the caller's ArrayList, so insert, add
 * and remove change it directly, and the caller must call notifyDataSetChanged for the view to
 * follow.
 */
package com.fenbedor.lojisoft.abstransport.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.models.ImageGalleryItem;

import java.util.ArrayList;

public  class ImageGalleryAdapter extends BaseAdapter{
	Activity activity;
	  
	private LayoutInflater inflater = null;
	
	private ArrayList<ImageGalleryItem> images;
	
	public ImageGalleryAdapter(Activity activity,ArrayList<ImageGalleryItem> igis){
		this.activity = activity;
		this.images = igis;

		this.inflater = (LayoutInflater) activity
			      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public ImageGalleryItem getItem(int position) {
		// Covariant return type lets callers get the ImageGalleryItem without a cast; position
		// must be within 0 to size minus 1.
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Requires a non-empty list; with no images the index is -1 and get throws.
	 */
	public ImageGalleryItem getLast() {
		return images.get(getCount() - 1);
	}

	
    public void insertItem(int selectedPosition, ImageGalleryItem igi) {
    	images.add(selectedPosition, igi);
	}
    public void addItem(ImageGalleryItem igi) {
    	images.add(igi);
	}
	
	public ArrayList<ImageGalleryItem> getItems(){
		return images;
	}
	
	public void removeItem(int position){
		images.remove(position);
	}
	
	/**
	 * Removes the first element equal to igi by equals; no effect if it is absent.
	 */
	public void removeItem(ImageGalleryItem igi){
		images.remove(igi);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageGalleryItem image = images.get(position);
		// Inflates only when no recycled row is offered.
		if (convertView == null) 
		  convertView = inflater.inflate(R.layout.image_gallery_item, null);

	      ImageView img=convertView.findViewById(R.id.img);
	      // The bitmap is set on every call, so a recycled row does not keep the previous entry's
	      // picture.
	      img.setImageBitmap(image.getBitmap());
	      return convertView;
	}
}
