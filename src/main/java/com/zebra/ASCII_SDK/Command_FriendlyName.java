/*
 * Builds and parses the cmfriendlyname command, which either sets or queries a name. The settings
 * entry friendlyName picks the mode. Calling setFriendlyName, or parsing a non-blank
 * setcmfriendlyname node, makes ToString emit a set request; otherwise it emits a query.
 */
package com.zebra.ASCII_SDK;

import java.util.HashMap;
import java.util.Locale;

public class Command_FriendlyName extends Command {

    public String friendlyName;
    /**
     * Only the key friendlyName is used, and the constructor seeds it with false so that ToString
     * can always unbox it.
     */
    public final HashMap<String, Boolean> settings = new HashMap<String, Boolean>();

  // [init constants related to command
    public static final String commandName = "cmfriendlyname";
  // ]

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
    }

  // [init get functions    
    public String getFriendlyName(){
        return friendlyName;
      }
  // ]

  // [init set functions
    public void setFriendlyName(String friendlyName){
    	this.settings.put("friendlyName", true);
        this.friendlyName = friendlyName;
    }
  // ]

    public Command_FriendlyName(){
    this.settings.put("friendlyName", false);
  }
  @Override
  public void FromString(String ASCIICommand) {
    String[] args = ASCIICommand.split(",");
    // Only the first comma-separated field is read, and it is split on dots into nodes.
    String[] nodes = args[0].split("\\.");
    
     String friendlyNameStr = "";

    //[ ---- check for the presence of any nodes ----
    
    friendlyNameStr = ASCIIUtil.GetNodeValue(nodes, "setcmfriendlyname");
    if(!ASCIIUtil.isNullOrBlank(friendlyNameStr)){
    	this.settings.put("friendlyName", true);
    	this.friendlyName = friendlyNameStr;
    }
    
    // A getcmfriendlyname value stores the name but leaves the mode flag as it is; if both nodes
    // appear, this later value wins.
    friendlyNameStr = ASCIIUtil.GetNodeValue(nodes, "getcmfriendlyname");
    if(!ASCIIUtil.isNullOrBlank(friendlyNameStr)){
    	this.friendlyName = friendlyNameStr;
    }
  }

  @Override
  public String ToString() {
    StringBuilder command = new StringBuilder();
    command.append(commandName.toLowerCase(Locale.ENGLISH));
    // Example: with the name Dock1 set, the output is "cmfriendlyname .sn Dock1"; otherwise it is
    // "cmfriendlyname .gn".
    if(this.settings.get("friendlyName")){
      command.append((" .sn").toLowerCase(Locale.ENGLISH));
      command.append(" "+this.friendlyName);
    }else{
      command.append((" .gn").toLowerCase(Locale.ENGLISH));
    }
    return command.toString();
  }
}
