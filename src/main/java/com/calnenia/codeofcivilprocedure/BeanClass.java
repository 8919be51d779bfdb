/*
 * Plain holder with public string fields that each default to empty, filled differently by each
 * screen: the chapter list uses partNo, partTitle and sectionRange, the section list uses
 * sectionNo and secTitle, and the favorite list uses favSec_no and favSec_Title. Each getter or
 * setter reads or writes one field with no checks, and because the fields are public they can also
 * be set directly.
 */
package com.calnenia.codeofcivilprocedure;

public class BeanClass {

	public String favSec_no = "";
	public String favSec_Title = "";
	public String sectionNo = "";
	public String secTitle = "";
	public String partNo = "";
	public String partTitle = "";
	public String sectionRange = "";

	public String getPartNo() {
		return partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getPartTitle() {
		return partTitle;
	}

	public void setPartTitle(String partTitle) {
		this.partTitle = partTitle;
	}

	public String getSectionRange() {
		return sectionRange;
	}

	public void setSectionRange(String sectionRange) {
		this.sectionRange = sectionRange;
	}

	public String getFavSec_no() {
		return favSec_no;
	}

	public void setFavSec_no(String favSec_no) {
		this.favSec_no = favSec_no;
	}

	public String getFavSec_Title() {
		return favSec_Title;
	}

	public void setFavSec_Title(String favSec_Title) {
		this.favSec_Title = favSec_Title;
	}

	public String getSectionNo() {
		return sectionNo;
	}

	public void setSectionNo(String sectionNo) {
		this.sectionNo = sectionNo;
	}

	public String getSecTitle() {
		return secTitle;
	}

	public void setSecTitle(String secTitle) {
		this.secTitle = secTitle;
	}

}
