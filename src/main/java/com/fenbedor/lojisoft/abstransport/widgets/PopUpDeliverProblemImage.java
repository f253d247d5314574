/*
 * For each barcode in a JSON array, this shows a full-screen dialog where the user attaches photos
 * to that barcode. On Continue it builds a JSON record for the barcode and appends it to the
 * shared AppEngine.JAONLYBARCODEINFO array and the AppEngine.barcodeClasses list. It then either
 * opens a new instance for the next barcode or, after the last one, resets the counter and opens
 * PopUpSelectImage. Progress lives in static AppEngine fields, chiefly specifictcount, which is
 * the 1-based position of the current barcode, and in the static dialog field, so only one dialog
 * of this kind is live at a time. Photos come from takePhoto, which starts the camera or the
 * gallery for a result that the hosting Activity receives.
 */
package com.fenbedor.lojisoft.abstransport.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.adapters.OnlyComplateMultiplyImageAdapter;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.models.OnlyCompleteMultiplyImageItem;
import com.fenbedor.lojisoft.abstransport.privateclass.BarcodeClass;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopUpDeliverProblemImage
{
	
	/**
	 * Holds the text typed into the description field of the single-image dialog, kept current by
	 * its text watcher; it stays "" when nothing is typed.
	 */
	String		imageDescription	= "";
	String		subStatusId;
	String		statusId;
	String		statuDescription;
	String		refno;
	String		loadId;
	/**
	 * Barcodes still to be documented; each element must be a JSON object with string keys
	 * Barcode, BarcodeId and DetailId, read at index AppEngine.specifictcount - 1.
	 */
	JSONArray	notreadbarcode;
	JSONArray	jaselectedbarcode;
	int			barcodeCount;
	Context		context;
	/**
	 * Request code passed with the camera intent, so the Activity's onActivityResult can tell a
	 * camera result from a gallery result.
	 */
	private static final int	CAMERA_REQUEST			= 1313;
	/**
	 * Only forwarded to the next instance built on Continue; the bounds check in the Continue
	 * handlers reads AppEngine.lengthbarcodejarray instead.
	 */
	int							lengthbarcodejarray;
	/**
	 * Request code for the gallery picker, checked against the request code of results delivered
	 * to the hosting Activity.
	 */
	private static int			RESULT_LOAD_IMAGE	= 1;
	
	/**
	 * Builds the single-image dialog through show() without filling any of its views or handlers.
	 */
	PopUpDeliverProblemImage(final Context mContext, final int barcodeCount) {
		this.context = mContext;
		this.barcodeCount = barcodeCount;
		this.show();
	}
	
	/**
	 * Leaves lengthbarcodejarray at 0 and the status and reference fields null, so records built
	 * from this instance carry null SubStatusId and Description.
	 */
	PopUpDeliverProblemImage(final Context mContext, final int barcodeCount, final JSONArray notreadbarcode) {
		this.context = mContext;
		this.barcodeCount = barcodeCount;
		this.notreadbarcode = notreadbarcode;
		this.shoMultiplyImageRequrement();
		
	}
	
	/**
	 * Starts the multi-image flow without status data; any instance chained from its Continue gets
	 * null reference values.
	 */
	PopUpDeliverProblemImage(final Context mContext, final JSONArray notreadbarcode,
			final int lengthbarcodejarray) {
		this.context = mContext;
		this.notreadbarcode = notreadbarcode;
		this.lengthbarcodejarray= lengthbarcodejarray;
		this.shoMultiplyImageRequrement();
		
	}
	
	/**
	 * Full constructor used to chain one barcode to the next; the status values are mirrored into
	 * AppEngine so that the Continue handler can pass them back into the following instance.
	 */
	PopUpDeliverProblemImage(final Context mContext, final JSONArray notreadbarcode,
			final int lengthbarcodejarray, final String substatuId, final String statuId,
			final String statuDescription, String refno, String loadId) {
		this.context = mContext;
		this.notreadbarcode = notreadbarcode;
		this.lengthbarcodejarray= lengthbarcodejarray;
		this.subStatusId = substatuId;
		this.statusId = statuId;
		this.statuDescription= statuDescription;
		this.refno = refno;
		this.loadId = loadId;
		AppEngine.statusId = statuId;
		AppEngine.subStatusId = substatuId;
		AppEngine.statuDescription = statuDescription;
		
		this.shoMultiplyImageRequrement();
		
	}
	
	/**
	 * Looks the view up in whichever dialog was built last; dialog is null until a constructor has
	 * run, so calling this earlier fails.
	 */
	public static ImageView getDialogImageView()
	{
		return PopUpDeliverProblemImage.dialog.findViewById(R.id.popupscreenonlyimage);
	}
	
	/** Returns the image grid of the current dialog */
	public static GridView getGridviewItem()
	{
		return PopUpDeliverProblemImage.dialog.findViewById(R.id.gridView1);
	}
	
	/**
	 * Shared by every instance and overwritten each time a dialog is built, which is why the
	 * static getters and handlers always act on the newest dialog.
	 */
	public static Dialog	dialog;
	
	/** Setting Dialog for Multiply Image Requriment */
	private void shoMultiplyImageRequrement()
	{
		// Creates a full-screen, title-less dialog with a transparent background and the
		// PopUpImage window animation.
		PopUpDeliverProblemImage.dialog = new Dialog(this.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		PopUpDeliverProblemImage.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		PopUpDeliverProblemImage.dialog.setContentView(R.layout.deliver_problem_multiply_image);
		PopUpDeliverProblemImage.dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		PopUpDeliverProblemImage.dialog.getWindow().getAttributes().windowAnimations= R.style.PopUpImage;
		// Placeholder tile marked by the file name "Empty"; tapping it adds a photo, and the
		// Continue handler leaves it out of the record.
		OnlyCompleteMultiplyImageItem onlyCompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
		onlyCompleteMultiplyImageItem.setFileName("Empty");
		onlyCompleteMultiplyImageItem.setIdDescription("Resim Ekle");
		onlyCompleteMultiplyImageItem.setImage("");
		onlyCompleteMultiplyImageItem.setBitmap(null);
		// The shared list is replaced on each call, so each barcode starts with only the
		// placeholder and the previous barcode's photos are no longer shown.
		AppEngine.popupbaseproductcomplatemultiplyImageList = new ArrayList<OnlyCompleteMultiplyImageItem>();
		AppEngine.popupbaseproductcomplatemultiplyImageList.add(onlyCompleteMultiplyImageItem);
		AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(
				(Activity) this.context,
				AppEngine.popupbaseproductcomplatemultiplyImageList);
		final GridView gridview = PopUpDeliverProblemImage.dialog.findViewById(R.id.gridView1);
		gridview.setAdapter(AppEngine.popupbaseproductonlymultiplesetadapter);
		// Tapping a tile records its position in AppEngine and opens the photo chooser; the result
		// handler can use the new/update flags to decide whether to add a picture or replace the
		// one at that position.
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(final AdapterView< ? > parent, final View view,
					final int popupbaseproductlistItemPosNumber, final long id)
			{
				// A tile whose file name is "Empty" is the placeholder, so this is a new photo;
				// any other tile is an existing photo to be replaced.
				if (AppEngine.popupbaseproductonlymultiplesetadapter.getItem(popupbaseproductlistItemPosNumber)
						.getFileName().equals("Empty"))
				{
					AppEngine.popupbaseproductlistItemPosNumber = popupbaseproductlistItemPosNumber;
					AppEngine.popupbaseproductnewphoto = true;
					PopUpDeliverProblemImage.this.takePhoto();
				}
				else
				{
					AppEngine.popupbaseproductupdatephoto = true;
					AppEngine.popupbaseproductlistItemPosNumber = popupbaseproductlistItemPosNumber;
					PopUpDeliverProblemImage.this.takePhoto();
				}
			}
		});
		// Long-pressing any tile deletes it, the placeholder included, and returns true so the
		// press does not also count as a click.
		gridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{
			@Override
			public boolean onItemLongClick(final AdapterView< ? > parent, final View arg1,
					final int position, final long id)
			{
				AppEngine.popupbaseproductcomplatemultiplyImageList.remove(position);
				// A new adapter over the same list is set on the grid so the removal shows, then
				// the grid scrolls toward the last tile.
				AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(
						(Activity) PopUpDeliverProblemImage.this.context,
						AppEngine.popupbaseproductcomplatemultiplyImageList);
				PopUpDeliverProblemImage.getGridviewItem().setAdapter(
						AppEngine.popupbaseproductonlymultiplesetadapter);
				PopUpDeliverProblemImage.getGridviewItem().smoothScrollByOffset(
						AppEngine.popupbaseproductonlymultiplesetadapter.getCount() - 1);
				AppEngine.popupbaseproductonlymultiplesetadapter.notifyDataSetChanged();
				Toast.makeText(PopUpDeliverProblemImage.this.context, "Resim Ba\u00fear\u00fdyla Silinmi\u00fetir !!", Toast.LENGTH_LONG)
				.show();
				// After the last tile is removed the placeholder is added back, so the grid always
				// offers a way to add a photo.
				if (AppEngine.popupbaseproductcomplatemultiplyImageList.size() == 0)
				{
					OnlyCompleteMultiplyImageItem onlyCompleteMultiplyImageItem = new OnlyCompleteMultiplyImageItem();
					onlyCompleteMultiplyImageItem.setFileName("Empty");
					onlyCompleteMultiplyImageItem.setIdDescription("Resim Ekle");
					AppEngine.popupbaseproductcomplatemultiplyImageList.add(onlyCompleteMultiplyImageItem);
					AppEngine.popupbaseproductonlymultiplesetadapter = new OnlyComplateMultiplyImageAdapter(
							(Activity) PopUpDeliverProblemImage.this.context,
							AppEngine.popupbaseproductcomplatemultiplyImageList);
					PopUpDeliverProblemImage.getGridviewItem().setAdapter(
							AppEngine.popupbaseproductonlymultiplesetadapter);
					PopUpDeliverProblemImage.getGridviewItem().smoothScrollByOffset(
							AppEngine.popupbaseproductonlymultiplesetadapter.getCount() - 1);
					AppEngine.popupbaseproductonlymultiplesetadapter.notifyDataSetChanged();
				}
				return true;
			}
		});
		// Marks this dialog as the active one in AppEngine, then shows progress as "count/total",
		// for example "2/3" for the second of three barcodes.
		AppEngine.CheckDialogName = "PopUpDeliverFromImage";
		((TextView) PopUpDeliverProblemImage.dialog.findViewById(R.id.txt_barcode_count)).setText(AppEngine.specifictcount
		+ "/" + AppEngine.lengthbarcodejarray);
		// Shows the barcode at specifictcount - 1; for example, a count of 1 shows index 0. A
		// failed lookup is caught and only printed, leaving the label unset.
		try
		{
			((TextView) PopUpDeliverProblemImage.dialog.findViewById(R.id.txt_barcode)).setText(this.notreadbarcode.getJSONObject(AppEngine.specifictcount - 1).getString(
					"Barcode"));
		}
		catch (final JSONException e)
		{
			e.printStackTrace();
		}
		
		// Cancel only closes the dialog; nothing is recorded and the counters stay as they are.
		PopUpDeliverProblemImage.dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				PopUpDeliverProblemImage.dialog.dismiss();
			}
		});
		// Continue records the current barcode and moves on. With a total of 3, counts 1 and 2
		// take the first branch and open a new dialog, and count 3 fails the test 3 <= 2, so it
		// takes the final branch.
		PopUpDeliverProblemImage.dialog.findViewById(R.id.btn_continue).setOnClickListener(
				new View.OnClickListener()
				{
					@Override
					public void onClick(final View v)
					{
						if (AppEngine.specifictcount >= 1
								&& AppEngine.specifictcount <= AppEngine.lengthbarcodejarray - 1)
						{
							// The record holds the barcode identity from notreadbarcode, the
							// status values and a BarcodeImage array with one entry per real
							// photo.
							JSONObject simplearrayinfo = new JSONObject();
							try
							{
								JSONObject onlyimageinfo = new JSONObject();
								if (AppEngine.BARCODEIMAGEFileContent.equals("")
								&& AppEngine.BARCODEIMAGEFileContent.equals("null"))
								{
									onlyimageinfo.put("Image", JSONObject.NULL);
								}
								else
								{
									onlyimageinfo.put("Image", AppEngine.BARCODEIMAGEFileContent);
								}
								onlyimageinfo.put("Description", imageDescription);
								onlyimageinfo.put("FileName", AppEngine.BARCODEIMAGEFileNAME);
								simplearrayinfo.put("Barcode", PopUpDeliverProblemImage.this.notreadbarcode.getJSONObject(
										AppEngine.specifictcount - 1).getString("Barcode"));
								simplearrayinfo.put("BarcodeId", PopUpDeliverProblemImage.this.notreadbarcode.getJSONObject(
										AppEngine.specifictcount - 1).getString("BarcodeId"));
								simplearrayinfo.put("DetailId", PopUpDeliverProblemImage.this.notreadbarcode.getJSONObject(
										AppEngine.specifictcount - 1).getString("DetailId"));
								simplearrayinfo.put("SubStatusId", subStatusId);
								simplearrayinfo.put("Description", statuDescription);
								JSONArray japroductimages = new JSONArray();
								// Placeholder tiles are skipped, so a barcode with no photos gets
								// an empty BarcodeImage array.
								for (int i = 0; i < AppEngine.popupbaseproductcomplatemultiplyImageList.size(); i++)
								{
									JSONObject productImage = new JSONObject();
									if (!AppEngine.popupbaseproductcomplatemultiplyImageList.get(i).getFileName().equals(
											"Empty"))
									{
										if (AppEngine.popupbaseproductcomplatemultiplyImageList.get(i).getFileName().equals(
												""))
										{
											productImage.put("FileName", "");
										}
										else
										{
											productImage.put("FileName",
													AppEngine.popupbaseproductcomplatemultiplyImageList.get(i).getFileName());
										}
										// An empty image string is sent as JSON null rather than
										// "".
										if (AppEngine.popupbaseproductcomplatemultiplyImageList.get(i).getImage().equals(
												""))
										{
											productImage.put("Image", JSONObject.NULL);
										}
										else
										{
											productImage.put("Image",
													AppEngine.popupbaseproductcomplatemultiplyImageList.get(i).getImage());
										}
										// A non-empty description is sent as is, and an empty one
										// becomes JSON null.
										if (!AppEngine.popupbaseproductcomplatemultiplyImageList.get(i).getIdDescription().equals(
												"")
										&& !AppEngine.popupbaseproductcomplatemultiplyImageList.get(i).getIdDescription().equals(
												null))
										{
											productImage.put("Description",
													AppEngine.popupbaseproductcomplatemultiplyImageList.get(i).getIdDescription());
										}
										else
										{
											productImage.put("Description", JSONObject.NULL);
										}
										japroductimages.put(productImage);
									}
								}
								simplearrayinfo.put("BarcodeImage", japroductimages);
								// Appends the record to both shared collections and counts one
								// more page; a JSONException raised earlier skips all three steps.
								AppEngine.JAONLYBARCODEINFO.put(simplearrayinfo);
								AppEngine.popuppagecount++;
								Log.e("AppEngine.JAONLYBARCODEINFO", AppEngine.JAONLYBARCODEINFO.toString());
								AppEngine.barcodeClasses.add(new BarcodeClass(simplearrayinfo));
							}
							catch (JSONException e1)
							{
								e1.printStackTrace();
							}
							Log.e("AppEngine.specifictcount", String.valueOf(AppEngine.specifictcount));
							// Advances to the next barcode and clears the AppEngine image fields,
							// so the next barcode does not inherit the last picked picture.
							AppEngine.specifictcount++;
							AppEngine.IMAGEFileNAME = "";
							AppEngine.IMAGEFileContent = "";
							AppEngine.BARCODEIMAGEFileContent ="";
							AppEngine.BARCODEIMAGEFileNAME ="";
							// Replaces this dialog with a new instance for the next barcode,
							// passing on the status values held in AppEngine and the reference
							// fields.
							PopUpDeliverProblemImage.dialog.dismiss();
							new PopUpDeliverProblemImage(context, notreadbarcode,
									lengthbarcodejarray, AppEngine.subStatusId, AppEngine.statusId, AppEngine.statuDescription, refno, loadId);
						}
						else
						{
							// Final barcode: the record is built the same way, but popuppagecount
							// is not incremented and no further barcode dialog follows.
							JSONObject simplearrayinfo = new JSONObject();
							try
							{
									JSONObject onlyimageinfo = new JSONObject();
									if (AppEngine.BARCODEIMAGEFileContent.equals("")
									&& AppEngine.BARCODEIMAGEFileContent.equals("null"))
									{
										onlyimageinfo.put("Image", JSONObject.NULL);
									}
									else
									{
										onlyimageinfo.put("Image", AppEngine.BARCODEIMAGEFileContent);
									}
									onlyimageinfo.put("Description", imageDescription);
									onlyimageinfo.put("FileName", AppEngine.BARCODEIMAGEFileNAME);
									simplearrayinfo.put("Barcode", PopUpDeliverProblemImage.this.notreadbarcode.getJSONObject(
											AppEngine.specifictcount - 1).getString("Barcode"));
									simplearrayinfo.put("BarcodeId", PopUpDeliverProblemImage.this.notreadbarcode.getJSONObject(
											AppEngine.specifictcount - 1).getString("BarcodeId"));
									simplearrayinfo.put("DetailId", PopUpDeliverProblemImage.this.notreadbarcode.getJSONObject(
											AppEngine.specifictcount - 1).getString("DetailId"));
									simplearrayinfo.put("SubStatusId", subStatusId);
									simplearrayinfo.put("Description", statuDescription);
									JSONArray japroductimages = new JSONArray();
									for (int i = 0; i < AppEngine.popupbaseproductcomplatemultiplyImageList.size(); i++)
									{
										JSONObject productImage = new JSONObject();
										if (!AppEngine.popupbaseproductcomplatemultiplyImageList.get(i).getFileName().equals(
												"Empty"))
										{
											if (AppEngine.popupbaseproductcomplatemultiplyImageList.get(i).getFileName().equals(
													""))
											{
												productImage.put("FileName", "");
											}
											else
											{
												productImage.put("FileName",
														AppEngine.popupbaseproductcomplatemultiplyImageList.get(i).getFileName());
											}
											if (AppEngine.popupbaseproductcomplatemultiplyImageList.get(i).getImage().equals(
													""))
											{
												productImage.put("Image", JSONObject.NULL);
											}
											else
											{
												productImage.put("Image",
														AppEngine.popupbaseproductcomplatemultiplyImageList.get(i).getImage());
											}
											if (!AppEngine.popupbaseproductcomplatemultiplyImageList.get(i).getIdDescription().equals(
													"")
											&& !AppEngine.popupbaseproductcomplatemultiplyImageList.get(i).getIdDescription().equals(
													null))
											{
												productImage.put("Description",
														AppEngine.popupbaseproductcomplatemultiplyImageList.get(i).getIdDescription());
											}
											else
											{
												productImage.put("Description", JSONObject.NULL);
											}
											japroductimages.put(productImage);
										}
									}
									simplearrayinfo.put("BarcodeImage", japroductimages);
									AppEngine.JAONLYBARCODEINFO.put(simplearrayinfo);
									Log.e("AppEngine.JAONLYBARCODEINFO", AppEngine.JAONLYBARCODEINFO.toString());
									AppEngine.barcodeClasses.add(new BarcodeClass(simplearrayinfo));
							}
							catch (JSONException e1)
							{
								e1.printStackTrace();
							}
							// Resets the counter to 0 and clears the image fields, then hands the
							// collected BarcodeClass list to PopUpSelectImage.
							AppEngine.specifictcount = 0;
							AppEngine.IMAGEFileNAME = "";
							AppEngine.IMAGEFileContent = "";
							AppEngine.BARCODEIMAGEFileContent = "";
							AppEngine.BARCODEIMAGEFileNAME = "";
							// PopUpSelectImage's continue action is routed back to this instance's
							// photo chooser.
							new PopUpSelectImage(context, refno, loadId,
									AppEngine.barcodeClasses, statusId)
							{
								@Override
								protected void OnContinue()
								{
									PopUpDeliverProblemImage.this.takePhoto();
								}
							};
							
						}
					}
				});
		PopUpDeliverProblemImage.dialog.show();
	}
	
	/** Setting Dialog for Single Image Requriment */
	private void showimagerequriment()
	{
		// Single-image variant: one optional picture plus a free-text description instead of a
		// grid of photos.
		PopUpDeliverProblemImage.dialog = new Dialog(this.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		PopUpDeliverProblemImage.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		PopUpDeliverProblemImage.dialog.setContentView(R.layout.deliver_problem_onlyimage);
		PopUpDeliverProblemImage.dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		PopUpDeliverProblemImage.dialog.getWindow().getAttributes().windowAnimations= R.style.PopUpImage;
		AppEngine.CheckDialogName = "PopUpDeliverFromImage";
		((TextView) PopUpDeliverProblemImage.dialog.findViewById(R.id.txt_barcode_count)).setText(AppEngine.specifictcount
		+ "/" + AppEngine.lengthbarcodejarray);
		try
		{
			((TextView) PopUpDeliverProblemImage.dialog.findViewById(R.id.txt_barcode)).setText(this.notreadbarcode.getJSONObject(AppEngine.specifictcount - 1).getString(
					"Barcode"));
		}
		catch (final JSONException e)
		{
			e.printStackTrace();
		}
		
		PopUpDeliverProblemImage.dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				PopUpDeliverProblemImage.dialog.dismiss();
			}
		});
		
		((EditText) PopUpDeliverProblemImage.dialog.findViewById(R.id.edt_imgdescription)).addTextChangedListener(new TextWatcher()
		{
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
				
			}
			
			// Stores the current text so Continue can put it into the record; empty text resets it
			// to "".
			@Override
			public void afterTextChanged(Editable s)
			{
				if (s.toString().length() > 0)
				{
					imageDescription = s.toString();
				}
				else
				{
					imageDescription = "";
				}
				Log.e("deliverproblemdescription", PopUpDeliverProblemImage.this.imageDescription);
			}
		});
		// Tapping the image area runs OnContinue, which by default opens the photo chooser.
		PopUpDeliverProblemImage.dialog.findViewById(R.id.relativeLayout1).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				OnContinue();
			}
		});
		// The delete button clears the description field, and the text watcher then resets
		// imageDescription to "".
		PopUpDeliverProblemImage.dialog.findViewById(R.id.btn_deleteimage).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				if (!((EditText) PopUpDeliverProblemImage.dialog.findViewById(R.id.edt_imgdescription)).getText().equals(null))
				{
					((EditText) PopUpDeliverProblemImage.dialog.findViewById(R.id.edt_imgdescription)).setText(null);
				}
			}
		});
		// Follows the same count test and chaining as the multi-image Continue; the only
		// difference is the shape of BarcodeImage.
		PopUpDeliverProblemImage.dialog.findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				if (AppEngine.specifictcount >= 1
						&& AppEngine.specifictcount <= AppEngine.lengthbarcodejarray - 1)
				{
					JSONObject simplearrayinfo = new JSONObject();
					try
					{
						JSONObject onlyimageinfo = new JSONObject();
						if (AppEngine.BARCODEIMAGEFileContent.equals("")
						&& AppEngine.BARCODEIMAGEFileContent.equals("null"))
						{
							onlyimageinfo.put("Image", JSONObject.NULL);
						}
						else
						{
							onlyimageinfo.put("Image", AppEngine.BARCODEIMAGEFileContent);
						}
						onlyimageinfo.put("Description", imageDescription);
						onlyimageinfo.put("FileName", AppEngine.BARCODEIMAGEFileNAME);
						simplearrayinfo.put("Barcode", PopUpDeliverProblemImage.this.notreadbarcode.getJSONObject(
								AppEngine.specifictcount - 1).getString("Barcode"));
						simplearrayinfo.put("BarcodeId", PopUpDeliverProblemImage.this.notreadbarcode.getJSONObject(
								AppEngine.specifictcount - 1).getString("BarcodeId"));
						simplearrayinfo.put("DetailId", PopUpDeliverProblemImage.this.notreadbarcode.getJSONObject(
								AppEngine.specifictcount - 1).getString("DetailId"));
						simplearrayinfo.put("SubStatusId", subStatusId);
						simplearrayinfo.put("Description", statuDescription);
						// BarcodeImage here is a single object with Image, Description and
						// FileName, not an array.
						simplearrayinfo.put("BarcodeImage", onlyimageinfo);
						AppEngine.JAONLYBARCODEINFO.put(simplearrayinfo);
						AppEngine.popuppagecount++;
						Log.e("AppEngine.JAONLYBARCODEINFO", AppEngine.JAONLYBARCODEINFO.toString());
						AppEngine.barcodeClasses.add(new BarcodeClass(simplearrayinfo));
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					Log.e("AppEngine.specifictcount", String.valueOf(AppEngine.specifictcount));
					AppEngine.specifictcount++;
					AppEngine.IMAGEFileNAME = "";
					AppEngine.IMAGEFileContent = "";
					AppEngine.BARCODEIMAGEFileContent ="";
					AppEngine.BARCODEIMAGEFileNAME ="";
					PopUpDeliverProblemImage.dialog.dismiss();
					new PopUpDeliverProblemImage(context, notreadbarcode,
							lengthbarcodejarray, AppEngine.subStatusId, AppEngine.statusId, AppEngine.statuDescription, refno, loadId);
				}
				else
				{
					JSONObject simplearrayinfo = new JSONObject();
					try
					{
						JSONObject onlyimageinfo = new JSONObject();
						if (AppEngine.BARCODEIMAGEFileContent.equals("")
						&& AppEngine.BARCODEIMAGEFileContent.equals("null"))
						{
							onlyimageinfo.put("Image", JSONObject.NULL);
						}
						else
						{
							onlyimageinfo.put("Image", AppEngine.BARCODEIMAGEFileContent);
						}
						onlyimageinfo.put("Description", imageDescription);
						onlyimageinfo.put("FileName", AppEngine.BARCODEIMAGEFileNAME);
						simplearrayinfo.put("Barcode", PopUpDeliverProblemImage.this.notreadbarcode.getJSONObject(
								AppEngine.specifictcount - 1).getString("Barcode"));
						simplearrayinfo.put("BarcodeId", PopUpDeliverProblemImage.this.notreadbarcode.getJSONObject(
								AppEngine.specifictcount - 1).getString("BarcodeId"));
						simplearrayinfo.put("DetailId", PopUpDeliverProblemImage.this.notreadbarcode.getJSONObject(
								AppEngine.specifictcount - 1).getString("DetailId"));
						simplearrayinfo.put("SubStatusId", subStatusId);
						simplearrayinfo.put("Description", statuDescription);
						simplearrayinfo.put("BarcodeImage", onlyimageinfo);
						AppEngine.JAONLYBARCODEINFO.put(simplearrayinfo);
						Log.e("AppEngine.JAONLYBARCODEINFO", AppEngine.JAONLYBARCODEINFO.toString());
						AppEngine.barcodeClasses.add(new BarcodeClass(simplearrayinfo));
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					// The last barcode is done: reset the counter and image fields, then go to
					// PopUpSelectImage with all collected records.
					AppEngine.specifictcount = 0;
					AppEngine.IMAGEFileNAME = "";
					AppEngine.IMAGEFileContent = "";
					AppEngine.BARCODEIMAGEFileContent = "";
					AppEngine.BARCODEIMAGEFileNAME = "";
					new PopUpSelectImage(context, refno, loadId,
							AppEngine.barcodeClasses, statusId)
					{
						@Override
						protected void OnContinue()
						{
							PopUpDeliverProblemImage.this.takePhoto();
						}
					};
					
				}
			}
		});
		PopUpDeliverProblemImage.dialog.show();
	}
	
	/** Setting Dialog */
	private void show()
	{
		// Configures the shared dialog with the single-image layout, full-screen theme,
		// transparent background and PopUpImage animation.
		PopUpDeliverProblemImage.dialog = new Dialog(this.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		PopUpDeliverProblemImage.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		PopUpDeliverProblemImage.dialog.setContentView(R.layout.deliver_problem_onlyimage);
		PopUpDeliverProblemImage.dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		PopUpDeliverProblemImage.dialog.getWindow().getAttributes().windowAnimations= R.style.PopUpImage;
	}
	
	/** Continue Method */
	protected void OnContinue()
	{
		// Hook run by a tap on the image area of the single-image dialog; by default it opens the
		// photo chooser, and a subclass can override it.
		this.takePhoto();
	}
	
	private void takePhoto()
	{
		// The three menu labels are read from string resources; the click handler compares against
		// the same resources, so the labels and the tests always match.
		final CharSequence[] options = { this.context.getResources().getString(R.string.takephoto),
				this.context.getResources().getString(R.string.takegallery),
				this.context.getResources().getString(R.string.takephotocancel) };
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		builder.setTitle("Add Photo!");
		builder.setItems(options, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(final DialogInterface dialog, final int item)
			{
				// The chosen row is identified by comparing its label text, not its index, so
				// reordering the options array does not change behaviour.
				if (options[item].equals(PopUpDeliverProblemImage.this.context.getResources().getString(R.string.takephoto)))
				{
					// Starts the system camera; the context must be an Activity for the cast and
					// for the result to come back to it.
					final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					((Activity) PopUpDeliverProblemImage.this.context).startActivityForResult(cameraIntent, PopUpDeliverProblemImage.CAMERA_REQUEST);
					
				}
				else if (options[item].equals(PopUpDeliverProblemImage.this.context.getResources().getString(R.string.takegallery)))
				{
					// Opens a chooser for picking an image, with read permission on the returned
					// URI, and tags the request with RESULT_LOAD_IMAGE.
					final Intent i = new Intent();
					i.setType("image/*");
					i.setAction(Intent.ACTION_PICK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					((Activity) PopUpDeliverProblemImage.this.context).startActivityForResult(Intent.createChooser(i, "Select Picture"),
					PopUpDeliverProblemImage.RESULT_LOAD_IMAGE);
				}
				else if (options[item].equals(PopUpDeliverProblemImage.this.context.getResources().getString(R.string.takephotocancel)))
				{
					// Closes only this option list; the dialog parameter here is the menu's
					// DialogInterface, not the static full-screen dialog.
					dialog.dismiss();
				}
				
			}
		});
		builder.show();
	}
	
}
