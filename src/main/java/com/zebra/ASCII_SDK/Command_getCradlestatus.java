/*
 * Sends the fixed query "getcradlestatus .cradle". When parsing a reply, it sets cradlePresent to
 * whether a cradle node appears among the dot-separated parts of the reply's first comma field.
 */
package com.zebra.ASCII_SDK;

import java.util.HashMap;
import java.util.Locale;

public class Command_getCradlestatus extends Command {

    public boolean cradlePresent;
    private final HashMap<String, Boolean> settings = new HashMap<String, Boolean>();

  // [init constants related to command
    public static final String commandName = "getcradlestatus";
  // ]

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.CRADLE_STATUS;
    }

  // [init get functions    
    public boolean getCradlestatus(){
        return this.cradlePresent;
    }
  // ]

  @Override
  public void FromString(String ASCIICommand) {
    String[] args = ASCIICommand.split(",");
    String[] nodes = args[0].split("\\.");
    //[ ---- check for the presence of any nodes ----
    if(ASCIIUtil.IsNodePresent(nodes,"cradle")){
        // Every parse overwrites cradlePresent, so a reply without the node resets it to false.
        this.cradlePresent = true;
    }else {
        this.cradlePresent = false;
    }
    //]
  }

  @Override
  public String ToString() {
    StringBuilder command = new StringBuilder();
    command.append(commandName.toLowerCase(Locale.ENGLISH));
    // The output is the same whatever the object's state.
    command.append(" "+".cradle".toLowerCase(Locale.ENGLISH));
    return command.toString();
  }
}
