/*
 * Builds image rows from a list of OnlyCompleteMultiplyImageItem entries, each showing a
 * description and either the entry's bitmap or a built-in add-photo picture. The adapter keeps the
 * caller's ArrayList, so insertItem, addItem, removeItem and updateItem change that list in place,
 * and the caller must call notifyDataSetChanged for the view to follow. getView uses the stored
 * activity to load the drawable resource for the add-photo picture.
 */
package com.fenbedor.lojisoft.abstransport.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.models.OnlyCompleteMultiplyImageItem;

import java.util.ArrayList;

public  class OnlyComplateMultiplyImageAdapter extends BaseAdapter{
	Activity activity;
	  
	private LayoutInflater inflater = null;
	
	private ArrayList<OnlyCompleteMultiplyImageItem> images;
	String label;
	
	public OnlyComplateMultiplyImageAdapter(Activity activity,ArrayList<OnlyCompleteMultiplyImageItem> igis){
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
	public OnlyCompleteMultiplyImageItem getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Throws when the list is empty, because the index becomes -1.
	 */
	public OnlyCompleteMultiplyImageItem getLast() {
		return images.get(getCount() - 1);
	}

	
    public void insertItem(int selectedPosition, OnlyCompleteMultiplyImageItem igi) {
    	images.add(selectedPosition, igi);
	}
    public void addItem(OnlyCompleteMultiplyImageItem igi) {
    	images.add(igi);
	}
	
	public ArrayList<OnlyCompleteMultiplyImageItem> getItems(){
		return images;
	}
	
	public void removeItem(int position){
		images.remove(position);
	}
	
	public void removeItem(OnlyCompleteMultiplyImageItem igi){
		images.remove(igi);
	}
	/**
	 * Replaces the entry at pos by removing it and inserting the new one at the same index, so the
	 * list size is unchanged; with 3 entries and pos 1, the old second entry goes and image takes
	 * index 1. pos must be below the size, or remove throws.
	 */
	public void updateItem(OnlyCompleteMultiplyImageItem image, int pos){
		images.remove(pos);
		images.add(pos,image);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OnlyCompleteMultiplyImageItem image = images.get(position);
		// Inflates only when no recycled row is given; the description and image are set on every
		// call so a reused row shows this entry.
		if (convertView == null) 
		  convertView = inflater.inflate(R.layout.complatemultiplyimageadapter, null);

	      ImageView img=convertView.findViewById(R.id.id_index_gallery_item_image);
	      TextView txt_descrptn=convertView.findViewById(R.id.txt_descrptn);
	      txt_descrptn.setText(image.getIdDescription());
	      // Placeholder entry: show the "add photo" image instead of a picture
	      if (image.getFileName().equals("Empty") && image.getIdDescription().equals("Resim Ekle")){
	    	  // Decodes the drawable resource on each call and scales it to 100 by 100 pixels with
	    	  // filtering enabled.
	    	  img.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(activity.getResources(),
		    		    			        	R.drawable.addphotoonlyimage), 100, 100, true));
	      }else{
	    	  img.setImageBitmap(image.getBitmap());
	      }
	      return convertView;
	}

}
