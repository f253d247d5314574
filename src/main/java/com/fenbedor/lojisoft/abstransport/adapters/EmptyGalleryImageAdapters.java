/*
 * Gives a list or gallery exactly one row, inflated from the emtyimage layout, for every position.
 * The three constructors differ only in where the LayoutInflater comes from; the third also stores
 * a description string, but getView does not read it.
 */
package com.fenbedor.lojisoft.abstransport.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenbedor.lojisoft.abstransport.R;

public class EmptyGalleryImageAdapters extends BaseAdapter{
	  private String description;
	  private LayoutInflater inflater = null;
	  
	  public EmptyGalleryImageAdapters(Activity activity) {
	    inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  }

	  public EmptyGalleryImageAdapters(Context context) {
	    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  }
	  
	  public EmptyGalleryImageAdapters(Context context, String description) {
	     this.description=description;
	     inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  }
	  @Override
	  public Object getItem(int position) {
	    return position;
	  }

	  @Override
	  public long getItemId(int position) {
	    return position;
	  }

	  @Override
	  public int getCount() {
	    // Always one row, so the view never appears empty.
	    return 1;
	  }

	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
	      View row = convertView;
	    // Inflates only when no recycled row is offered; a recycled row is handed back as it is
	    // because nothing in it depends on position.
	    if (convertView == null) {
	      row = inflater.inflate(R.layout.emtyimage,null);
	    }
	    return row;
	  }
	}
