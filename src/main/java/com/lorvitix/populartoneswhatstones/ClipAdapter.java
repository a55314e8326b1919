/*
 * Supplies an Android grid with one button per clip held by the Soundboard. getCount and getItem
 * delegate straight to the Soundboard. getView builds a new Button for each position, titled with
 * the clip's name and backed by the MenuIcon drawable at the same index. Each button is registered
 * for the activity's context menu, and a click asks GridActivity to play that clip's raw resource
 * id. Positions the Soundboard or MenuIcon cannot serve are logged and yield null instead of a
 * view.
 */
package com.lorvitix.populartoneswhatstones;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

public class ClipAdapter extends BaseAdapter{
	/**
	 * The activity that creates the buttons, hosts their context menu and plays the audio; it is
	 * also the Context each new Button is built with.
	 */
	private GridActivity m_context;
	/**
	 * The source of clips; only the reference is kept, so size and contents are read from it on
	 * every adapter call.
	 */
	private Soundboard m_soundboard;
	private int i=0;

	// Background drawable for each button, indexed by position in the grid
	private Integer[] MenuIcon;
	{
    // This instance initializer runs for every adapter. A grid position at or past this array's
    // length makes getView throw ArrayIndexOutOfBoundsException, which is caught by its
    // IndexOutOfBoundsException handler, logged, and answered with null.
    MenuIcon=new Integer[] {
		R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp,
		R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg,
		R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb,
		R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music,
		R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy,
		R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr,
		R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp,
		R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.music, R.drawable.musicb,
		R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music,
		R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy,
		R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr,
		R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp,
		R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg,
		R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb,
		R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music,
		R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr,
		R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp,
		R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg,
		R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb,
		R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music,
		R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy,
		R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr,
		R.drawable.musicy, R.drawable.music, R.drawable.music, R.drawable.musicb, R.drawable.musicg,
		R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb,
		R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music,
		R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy,
		R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr,
		R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp,
		R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg,
		R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.music,
		R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy,
		R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr,
		R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp,
		R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg,
		R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb,
		R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music,
		R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy,
		R.drawable.music, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy,
		R.drawable.music, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy,
		R.drawable.music, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy,
		R.drawable.music, R.drawable.musicg, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr,
		R.drawable.musicy, R.drawable.music, R.drawable.musicg, R.drawable.musicg, R.drawable.musicp,
		R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicg, R.drawable.musicr,
		R.drawable.musicy, R.drawable.music, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr,
		R.drawable.musicy, R.drawable.music, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr,
		R.drawable.musicy, R.drawable.music, R.drawable.musicg, R.drawable.musicg, R.drawable.musicp,
		R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicg, R.drawable.musicg,
		R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicg
    };
    }
	private Integer[] MenuIcon2;
	{
    MenuIcon2=new Integer[] {
		R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy,
		R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr,
		R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp,
		R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg,
		R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb,
		R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music,
		R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy,
		R.drawable.music, R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp,
		R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg,
		R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb,
		R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music,
		R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy,
		R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr,
		R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp,
		R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg,
		R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb,
		R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music,
		R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy,
		R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr,
		R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp,
		R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg,
		R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb,
		R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music,
		R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy,
		R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr,
		R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp,
		R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg,
		R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb,
		R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music,
		R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy,
		R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr,
		R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg, R.drawable.musicp,
		R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb, R.drawable.musicg,
		R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music, R.drawable.musicb,
		R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music,
		R.drawable.musicb, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy,
		R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music,
		R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music,
		R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy, R.drawable.music,
		R.drawable.musicg, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr, R.drawable.musicy,
		R.drawable.music, R.drawable.musicg, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr,
		R.drawable.musicy, R.drawable.music, R.drawable.musicg, R.drawable.musicp, R.drawable.musicr,
		R.drawable.musicy, R.drawable.music
    };
	}
	/**
	 * Reassigned by every getView call, so it refers only to the most recently built button, not
	 * to any particular position.
	 */
	Button button;
	private int position;

	/**
	 * Only stores both references; nothing is read until the grid asks for the count or for views.
	 */
	public ClipAdapter(GridActivity c, Soundboard s){
		m_context = c;
		m_soundboard = s;
	}
	
	/**
	 * The grid asks getView for each index from 0 to getSize()-1, so any index the MenuIcon array
	 * lacks ends in getView's catch with no view.
	 */
	public int getCount() {
		return m_soundboard.getSize();
	}

	/**
	 * Returns the Clip itself, the same object getView stores as the button's tag.
	 */
	public Object getItem(int position) {
		return m_soundboard.get(position);
	}

	/**
	 * Every position reports id 0, so ids cannot tell items apart; callers must go by position or
	 * by the item.
	 */
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * convertView is ignored and parent is unused: each call builds a new Button instead of
	 * reusing a recycled view.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			// c is final because the click listener below captures it.
			final Clip c = m_soundboard.get(position);
			// A null clip skips the whole block and falls through to the final return null.
			if(c != null) {
			 button = new Button(m_context);	
		          
			 // TextView.setHeight takes raw pixels, not density-independent units, so the button's
			 // size on screen varies with display density.
			 button.setHeight(24);
		  
	         button.setText(c.getTitle());
	     
	         // Long-pressing the button then opens GridActivity's context menu for this view.
	         m_context.registerForContextMenu(button);
	         
	         // Attaching the Clip lets code that receives only the View recover which clip it
	         // shows through getTag().
	         button.setTag(c);
	         // The colour follows the grid position, not the clip; for example, position 1 gets
	         // musicb and position 2 gets musicg.
	         button.setBackgroundResource(this.MenuIcon[position]);
	         button.setOnClickListener(new View.OnClickListener() {
				
				// Passes only the raw resource id, so GridActivity decides how the sound is
				// played.
				public void onClick(View v) {
					try{
						// Any exception thrown while playing is logged, and the button does nothing.
						m_context.play(c.getResourceId());
					} catch (Exception ex){
						// Logs under the adapter's canonical class name, with the clip title and
						// the exception's stack trace.
						Log.e(ClipAdapter.class.getCanonicalName(), "Could not play " + c.getTitle(), ex);
				 	}
				}
			});	         

			return button;
			}
		} catch (IndexOutOfBoundsException e) {
			// Catches any IndexOutOfBoundsException raised in the block, including
			// ArrayIndexOutOfBoundsException from indexing MenuIcon; the message gives the
			// position but not the exception.
			Log.e(getClass().getCanonicalName(), "No audio at position " + position);
		}
		
		// Reached for a null clip or a caught index error, so the caller receives null in place of
		// a view.
		return null;
	}
}
