/*
 * Builds the ASCII text for the chargeterminal command, optionally carrying an enable flag;
 * parsing from text does nothing.
 */
package com.zebra.ASCII_SDK;

import java.util.Locale;

public class Command_ChargeTerminal extends Command {
    /**
     * A value of -1 means neither setter has been called, so ToString adds no .en part.
     */
    public int enableState = -1;

    // [init constants related to command
    public static final String commandName = "chargeterminal";
    // ]

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_CHARGETERMINAL;
    }

    // [init set functions
    public void setEnable(){
        this.enableState = 1;
    }
    public void setDisable(){
        this.enableState = 0;
    }
    // ]

    @Override
    public void FromString(String ASCIICommand) {}

    @Override
    public String ToString() {
        StringBuilder command = new StringBuilder();
        command.append(commandName.toLowerCase(Locale.ENGLISH));

        // Example: after setEnable, ToString yields "chargeterminal .en 1"; after setDisable, it
        // yields "chargeterminal .en 0".
        if(this.enableState == 1)
            command.append((" .en 1").toLowerCase(Locale.ENGLISH));

        if(this.enableState == 0)
            command.append((" .en 0").toLowerCase(Locale.ENGLISH));

        return command.toString();
    }

}
