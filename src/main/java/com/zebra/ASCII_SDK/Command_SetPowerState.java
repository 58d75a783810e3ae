/*
 * Builds and parses the SetPowerState command with an optional integer state. The settings flag
 * state records whether a value has been given, either by setstate or by parsing. ToString emits
 * the .state part only when that flag is set.
 */
package com.zebra.ASCII_SDK;

import java.util.HashMap;
import java.util.Locale;

public class Command_SetPowerState extends Command {

    public int state;
    public final HashMap<String, Boolean> settings = new HashMap<String, Boolean>();

  // [init constants related to command
    public static final String commandName = "SetPowerState";
  // ]

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
    }

  // [init get functions    
    public int getstate(){
        return state;
    }
  // ]

  // [init set functions
    public void setstate(int state){
        this.settings.put("state", true);
        this.state = state;
    }
  // ]
    public Command_SetPowerState(){
    // Seeding the flag with false keeps ToString from unboxing a missing entry.
    this.settings.put("state", false);
  }
  @Override
  public void FromString(String ASCIICommand) {
    String[] args = ASCIICommand.split(",");
    String[] nodes = args[0].split("\\.");
    String stateStr = "";

    //[ ---- check for the presence of any nodes ----
    stateStr = ASCIIUtil.GetNodeValue(nodes, "state");
    if(!ASCIIUtil.isNullOrBlank(stateStr)){
    // The value is parsed through ParseValueTypeFromString as an int. A blank or missing state
    // node in the first comma field leaves both state and its flag untouched.
    this.state = (int)ASCIIUtil.ParseValueTypeFromString(stateStr, "int", "");
    this.settings.put("state", true);
  }
  }

  @Override
  public String ToString() {
    StringBuilder command = new StringBuilder();
    // Example: setstate(2) gives "setpowerstate .state 2"; with no state set, the output is just
    // "setpowerstate", because the name is lowercased.
    command.append(commandName.toLowerCase(Locale.ENGLISH));
    if(this.settings.get("state")){
      command.append((" .state").toLowerCase(Locale.ENGLISH));
      command.append(" "+this.state);
    }
    return command.toString();
  }
}
