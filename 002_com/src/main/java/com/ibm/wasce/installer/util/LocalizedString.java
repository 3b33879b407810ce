package com.ibm.wasce.installer.util;

import java.text.MessageFormat;

/**
 * Enum of strings read from WASCEResourceBundle.
 *  
 * Each constant represents:
 * -- Name             : the resource key, with '_' standing for '.'.
 * -- String toString(): returns the resource key.
 * -- getString()      : returns the string value; for constants built from other constants,
 *                       their values fill the place holders {n} via MessageFormat.
 * 
 */
public  enum LocalizedString {
	  
	WelcomePanel_content_intro,
	Program_platforms_url,
	// place holders are resolved with the values of the listed constants
	WelcomePanel_content_platforms(Program_platforms_url, Program_platforms_url),
	WelcomePanel_content_detect_update,
	WelcomePanel_content_detect_compatible,
	/**
	 * Its {0} takes the already formatted text of WelcomePanel_content_platforms.
	 */
	WelcomePanel_content_detect_notrecommended(WelcomePanel_content_platforms),
	WelcomePanel_content_detect_zlinux,
	WelcomePanel_content_detect_sp,
	
	UninstallWelcomePanel_content ,
	
	
	Prereq_archnotseen ,
	Prereq_archseen ,
	Prereq_osnotseen_win ,
	Prereq_osseen,
	Prereq_spseen ,
	Prereq_spnotseen ,
	Prereq_osnotseen_unix1,
	Prereq_osnotseen_unix2 ,
	Prereq_oscompatible ,
	Prereq_zlinux ,
	Patch_nopatchedAttributes ,
	
	UninstallSummaryPanel_title ,
	UninstallSummaryPanel_uninstall ,
	UninstallWelcomePanel_removeall ,
	
	exception_fileRead ,
	RemoveFiles_delete ,
	RemoveFiles_nodelete ,
	RemoveFiles_prompt ,
	Rollback_nodelete,
	
	UninstallWelcomePanel_removeinstalled ,
	panel_instruction_intro  ,
	console_instruction_intro  ,
	instruction_install  ,
	instruction_uninstall,
	
	InstallCompletePanel_success,
	InstallCompletePanel_warning ,
	InstallCompletePanel_nonfatalerror ,
	InstallCompletePanel_fatalerror,
	Geronimo_started_content ,
	Geronimo_started_log ,
	Overwrite_content
	;


	
	private String key = null;
	private String value = null;
	
	/**
	 * Runs while the enum class initializes, so a missing key fails class loading.
	 */
	LocalizedString(){
		// Resource keys use dots, e.g. Prereq_osseen looks up "Prereq.osseen".
		key = this.name().replace('_', '.');
		value = WASCEResourceBundle.getString(this.toString());
	}
	
	/**
	 * Arguments must be constants declared earlier, since their values are read here; each fills
	 * placeholder {i} in order.
	 */
	LocalizedString(LocalizedString ... args){
		key = this.name().replace('_', '.');
		String template = WASCEResourceBundle.getString(this.toString());
		String[] strs = new String[args.length];
		for(int i =0; i < strs.length;i++){
			strs[i]= args[i].getString();
		}
		value = MessageFormat.format(template,strs);
	}
	
	public String toString(){
		return key;
	}
	
	/**
	 * Fills the placeholders of the resolved value; values built from other constants have already
	 * had their placeholders replaced.
	 */
	public String format(String ... objects){
		return MessageFormat.format(value, objects);
	}
	
	public String getString(){
		return value;
	}
}
