/*
 * Builds and parses the UserFeedback command with an optional integer profile. The settings flag
 * profile marks whether a profile was given, either by setprofile or by parsing. Only then does
 * ToString add the .profile part.
 */
package com.zebra.ASCII_SDK;

import java.util.HashMap;
import java.util.Locale;

public class Command_UserFeedback extends Command {

    public int profile;
    public final HashMap<String, Boolean> settings = new HashMap<String, Boolean>();

  // [init constants related to command
    public static final String commandName = "UserFeedback";
  // ]

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_USERFEEDBACK;
    }

  // [init get functions    
    public int getprofile(){
        return profile;
    }
  // ]

  // [init set functions
    public void setprofile(int profile){
        this.settings.put("profile", true);
        this.profile = profile;
    }
  // ]
    public Command_UserFeedback(){
    // Seeding the flag with false keeps ToString from unboxing a missing entry.
    this.settings.put("profile", false);
  }
  @Override
  public void FromString(String ASCIICommand) {
    String[] args = ASCIICommand.split(",");
    String[] nodes = args[0].split("\\.");
    String profileStr = "";

    //[ ---- check for the presence of any nodes ----
    profileStr = ASCIIUtil.GetNodeValue(nodes, "profile");
    // Only the first comma-separated field is split into dot nodes. A blank or missing profile
    // node leaves profile and its flag unchanged; otherwise the value is parsed as an int.
    if(!ASCIIUtil.isNullOrBlank(profileStr)){
    this.profile = (int)ASCIIUtil.ParseValueTypeFromString(profileStr, "int", "");
    this.settings.put("profile", true);
  }
  }

  @Override
  public String ToString() {
    StringBuilder command = new StringBuilder();
    // Example: setprofile(3) gives "userfeedback .profile 3"; with no profile set, the output is
    // just "userfeedback".
    command.append(commandName.toLowerCase(Locale.ENGLISH));
    if(this.settings.get("profile")){
      command.append((" .profile").toLowerCase(Locale.ENGLISH));
      command.append(" "+this.profile);
    }
    return command.toString();
  }
}
