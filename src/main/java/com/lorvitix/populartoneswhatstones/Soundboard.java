/*
 * Holds the ordered list of Clip objects that a sound grid shows. The constructor fills the list
 * according to an id, and the list's order gives each clip's position. getClips, get and getSize
 * read that list, and addClip appends to it.
 */
package com.lorvitix.populartoneswhatstones;

import java.util.ArrayList;
import java.util.List;

public class Soundboard {
    
    
    /**
     * Kept in insertion order, so position pos holds the clip added at step pos + 1, with pos
     * running from 0 to 144 after case 0.
     */
    protected List<Clip> m_samples; 
    
    
    /**
     * Only id 0 adds clips; any other id matches no case and leaves the list empty, so getSize
     * returns 0 and get throws IndexOutOfBoundsException for every position.
     */
    public Soundboard(int Id) {
        m_samples = new ArrayList<Clip>();
        
        
        switch (Id) {
		case 0:
		{
		// The 145 calls below run in title order sound1 to sound145, so a clip's title number is
		// its position plus one. Resource names do not always follow the title number: sound2 to
		// sound6 use oundi145 to oundi149, and sound145 uses oundi150.
		addClip(new Clip("sound1", R.raw.oundi1));
		addClip(new Clip("sound2", R.raw.oundi145));
		addClip(new Clip("sound3", R.raw.oundi146));
		addClip(new Clip("sound4", R.raw.oundi147));
		addClip(new Clip("sound5", R.raw.oundi148));
		addClip(new Clip("sound6", R.raw.oundi149));
		addClip(new Clip("sound7", R.raw.oundi7));
		addClip(new Clip("sound8", R.raw.oundi8));
		addClip(new Clip("sound9", R.raw.oundi9));
		addClip(new Clip("sound10", R.raw.oundi10));
		addClip(new Clip("sound11", R.raw.oundi11));

		
		addClip(new Clip("sound12", R.raw.oundi12));
		addClip(new Clip("sound13", R.raw.oundi13));
		addClip(new Clip("sound14", R.raw.oundi14));
		addClip(new Clip("sound15", R.raw.oundi15));
		addClip(new Clip("sound16", R.raw.oundi16));
		addClip(new Clip("sound17", R.raw.oundi17));
		addClip(new Clip("sound18", R.raw.oundi18));
		
		addClip(new Clip("sound19", R.raw.oundi19));

		
		// Titles continue in unbroken sequence here; the blank lines only group the calls and do
		// not change the order.
		addClip(new Clip("sound20", R.raw.oundi20));
		addClip(new Clip("sound21", R.raw.oundi21));
		addClip(new Clip("sound22", R.raw.oundi22));
		addClip(new Clip("sound23", R.raw.oundi23));
		addClip(new Clip("sound24", R.raw.oundi24));
	    addClip(new Clip("sound25", R.raw.oundi25));
		addClip(new Clip("sound26", R.raw.oundi26));

		
		addClip(new Clip("sound27", R.raw.oundi27));
		addClip(new Clip("sound28", R.raw.oundi28));
		addClip(new Clip("sound29", R.raw.oundi29));
		addClip(new Clip("sound30", R.raw.oundi30));
		addClip(new Clip("sound31", R.raw.oundi31));
		addClip(new Clip("sound32", R.raw.oundi32));
		addClip(new Clip("sound33", R.raw.oundi33));

		addClip(new Clip("sound34", R.raw.oundi34));
		addClip(new Clip("sound35", R.raw.oundi35));
		addClip(new Clip("sound36", R.raw.oundi36));
		addClip(new Clip("sound37", R.raw.oundi37));
		addClip(new Clip("sound38", R.raw.oundi38));
		addClip(new Clip("sound39", R.raw.oundi39));
		addClip(new Clip("sound40", R.raw.oundi40));
		
		
		
		addClip(new Clip("sound41", R.raw.oundi41));
		addClip(new Clip("sound42", R.raw.oundi42));
		addClip(new Clip("sound43", R.raw.oundi43));
		addClip(new Clip("sound44", R.raw.oundi44));
		addClip(new Clip("sound45", R.raw.oundi45));
		addClip(new Clip("sound46", R.raw.oundi46));
		
		addClip(new Clip("sound47", R.raw.oundi47));
		addClip(new Clip("sound48", R.raw.oundi48));
		addClip(new Clip("sound49", R.raw.oundi49));
		addClip(new Clip("sound50", R.raw.oundi50));
		addClip(new Clip("sound51", R.raw.oundi51));
		addClip(new Clip("sound52", R.raw.oundi52));
		addClip(new Clip("sound53", R.raw.oundi53));
		
		addClip(new Clip("sound54", R.raw.oundi54));
		addClip(new Clip("sound55", R.raw.oundi55));
		addClip(new Clip("sound56", R.raw.oundi56));
		addClip(new Clip("sound57", R.raw.oundi57));
		addClip(new Clip("sound58", R.raw.oundi58));
		addClip(new Clip("sound59", R.raw.oundi59));
		addClip(new Clip("sound60", R.raw.oundi60));
		
		
		
		// Each call appends to the end of m_samples, so moving a line here moves that clip's place
		// in the list.
		addClip(new Clip("sound61", R.raw.oundi61));
		addClip(new Clip("sound62", R.raw.oundi62));
		addClip(new Clip("sound63", R.raw.oundi63));
		addClip(new Clip("sound64", R.raw.oundi64));
		addClip(new Clip("sound65", R.raw.oundi65));
		addClip(new Clip("sound66", R.raw.oundi66));
		
		addClip(new Clip("sound67", R.raw.oundi67));
		addClip(new Clip("sound68", R.raw.oundi68));
		addClip(new Clip("sound69", R.raw.oundi69));
		addClip(new Clip("sound70", R.raw.oundi70));
		addClip(new Clip("sound71", R.raw.oundi71));
		
		addClip(new Clip("sound72", R.raw.oundi72));
		addClip(new Clip("sound73", R.raw.oundi73));
		
		addClip(new Clip("sound74", R.raw.oundi74));
		addClip(new Clip("sound75", R.raw.oundi75));
		addClip(new Clip("sound76", R.raw.oundi76));
		addClip(new Clip("sound77", R.raw.oundi77));
		addClip(new Clip("sound78", R.raw.oundi78));
		addClip(new Clip("sound79", R.raw.oundi79));
		addClip(new Clip("sound80", R.raw.oundi80));
		
		
		
		addClip(new Clip("sound81", R.raw.oundi81));
		addClip(new Clip("sound82", R.raw.oundi82));
		addClip(new Clip("sound83", R.raw.oundi83));
		addClip(new Clip("sound84", R.raw.oundi84));
		addClip(new Clip("sound85", R.raw.oundi85));
		addClip(new Clip("sound86", R.raw.oundi86));
		
		addClip(new Clip("sound87", R.raw.oundi87));
		addClip(new Clip("sound88", R.raw.oundi88));
		addClip(new Clip("sound89", R.raw.oundi89));
		addClip(new Clip("sound90", R.raw.oundi90));
		addClip(new Clip("sound91", R.raw.oundi91));
		
		addClip(new Clip("sound92", R.raw.oundi92));
		addClip(new Clip("sound93", R.raw.oundi93));
		
		addClip(new Clip("sound94", R.raw.oundi94));
		addClip(new Clip("sound95", R.raw.oundi95));
		addClip(new Clip("sound96", R.raw.oundi96));
		addClip(new Clip("sound97", R.raw.oundi97));
		addClip(new Clip("sound98", R.raw.oundi98));
		addClip(new Clip("sound99", R.raw.oundi99));
		addClip(new Clip("sound100", R.raw.oundi100));
		
		// From here the titles have three digits; a new clip added at the end would take position
		// 145 and need a matching resource.
		addClip(new Clip("sound101", R.raw.oundi101));
		addClip(new Clip("sound102", R.raw.oundi102));
		addClip(new Clip("sound103", R.raw.oundi103));
		addClip(new Clip("sound104", R.raw.oundi104));
		addClip(new Clip("sound105", R.raw.oundi105));
		addClip(new Clip("sound106", R.raw.oundi106));
		addClip(new Clip("sound107", R.raw.oundi107));
		addClip(new Clip("sound108", R.raw.oundi108));
		
		addClip(new Clip("sound109", R.raw.oundi109));
		addClip(new Clip("sound110", R.raw.oundi110));
		addClip(new Clip("sound111", R.raw.oundi111));
		addClip(new Clip("sound112", R.raw.oundi112));
		addClip(new Clip("sound113", R.raw.oundi113));
		addClip(new Clip("sound114", R.raw.oundi114));
		
		addClip(new Clip("sound115", R.raw.oundi115));
		addClip(new Clip("sound116", R.raw.oundi116));
		addClip(new Clip("sound117", R.raw.oundi117));
		addClip(new Clip("sound118", R.raw.oundi118));
		addClip(new Clip("sound119", R.raw.oundi119));
		
		addClip(new Clip("sound120", R.raw.oundi120));
		addClip(new Clip("sound121", R.raw.oundi121));
		
		addClip(new Clip("sound122", R.raw.oundi122));
		addClip(new Clip("sound123", R.raw.oundi123));
		addClip(new Clip("sound124", R.raw.oundi124));
		addClip(new Clip("sound125", R.raw.oundi125));
		addClip(new Clip("sound126", R.raw.oundi126));
		addClip(new Clip("sound127", R.raw.oundi127));
		addClip(new Clip("sound128", R.raw.oundi128));
		
		addClip(new Clip("sound129", R.raw.oundi129));
		addClip(new Clip("sound130", R.raw.oundi130));
		addClip(new Clip("sound131", R.raw.oundi131));
		addClip(new Clip("sound132", R.raw.oundi132));
		addClip(new Clip("sound133", R.raw.oundi133));
		addClip(new Clip("sound134", R.raw.oundi134));
		
		addClip(new Clip("sound135", R.raw.oundi135));
		addClip(new Clip("sound136", R.raw.oundi136));
		addClip(new Clip("sound137", R.raw.oundi137));
		addClip(new Clip("sound138", R.raw.oundi138));
		addClip(new Clip("sound139", R.raw.oundi139));
		
		addClip(new Clip("sound140", R.raw.oundi140));
		addClip(new Clip("sound141", R.raw.oundi141));
		addClip(new Clip("sound142", R.raw.oundi142));
		addClip(new Clip("sound143", R.raw.oundi143));
		addClip(new Clip("sound144", R.raw.oundi144));
		// This last call brings the list to 145 entries; the closing brace of the case block sits
		// on the same line.
		addClip(new Clip("sound145", R.raw.oundi150));}
		
			// The break stops case 0 from falling through to any case added later below it.
			break;
		

		}        
    }
    
    /**
     * Returns the list field itself, not a copy, so a caller that adds or removes items changes
     * this board's contents.
     */
    public List<Clip> getClips() {
        return m_samples;
    }
    
    /**
     * Appends with no duplicate check; the same Clip added twice fills two positions.
     */
    public void addClip(Clip clip) {
        m_samples.add(clip);
    }
    
    /**
     * Reports 145 after the constructor runs with id 0, and 0 for any other id until clips are
     * added.
     */
    public int getSize() {
        return m_samples.size();
    }
    
    /**
     * Valid positions run from 0 to getSize() - 1; any other value throws
     * IndexOutOfBoundsException from the list.
     */
    public Clip get(int pos) {
        return m_samples.get(pos);
    }
}
