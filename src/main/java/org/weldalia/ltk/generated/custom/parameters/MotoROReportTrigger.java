/*
 * Holds a vendor custom parameter with subtype 125 whose only field is a MotoReportTriggerType
 * value, and converts it to and from an LLRPBitList. The encoder writes the vendor identifier, the
 * subtype and the trigger value. The decoder reads the two header words and then takes
 * MotoReportTriggerType.length() bits for the trigger. A constructor either presets the vendor and
 * subtype for a new object or decodes an existing bit list or Custom parameter.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoReportTriggerType;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

@SuppressWarnings("unused")
public class MotoROReportTrigger extends Custom  {


        // Parameter fields
    public MotoReportTriggerType motoReportTrigger;
    
    /**
	 * subtype identification number.
	 */
    public final static int PARAMETER_SUBTYPE = 125;
    public static final Logger logger = Logger.getLogger(MotoROReportTrigger.class);

	/**
	 * constructor.
	 */

    public MotoROReportTrigger(){
				super();
						// A default-built object already carries vendor 161 and subtype 125, so
						// only motoReportTrigger must be set before encoding.
						vendorIdentifier = new UnsignedInteger(161);
				parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE); 

    }




    

			   /**
			    * constructor from binarydecoder.
			    *
			    * @param binary the binary string to be decoded.
			    */
			    public MotoROReportTrigger(LLRPBitList binary) {
						
	   decodeBinary(binary);
			    }
			  	/**
			     * encoder.
			     *
			     * @return the LLRPBitList with the binary encoded Object.
			     */
	    @Override
	    public LLRPBitList encodeBinarySpecific() {
	        LLRPBitList result = new LLRPBitList();
  		//--- Encode vendorIdentifier ---
		if (vendorIdentifier == null) {
			logger.warn(" vendorIdentifier not set");
		} 
		result.append(vendorIdentifier.encodeBinary());

  		//--- Encode parameterSubtype ---
		if (parameterSubtype == null) {
			logger.warn(" parameterSubtype not set");
		} 
		result.append(parameterSubtype.encodeBinary());

  		//--- Encode motoReportTrigger ---
		if (this.motoReportTrigger == null) {
			logger.warn(" motoReportTrigger not set");
		} 
		// The trigger is the last field, so the encoded body is the two header words followed by
		// the enumeration's fixed width.
		result.append(this.motoReportTrigger.encodeBinary());

	return result;
    }
    
	/**
   * get length.
   *
   * @return the length of the LLRPBitList
   */
    public static Integer length (){
          	return 0;
    }

@Override
public final void decodeBinarySpecific(LLRPBitList binary) {

			int i = 0;
			int fieldLen;
						vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(binary, 0));
				 i += UnsignedInteger.length();
   					parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(binary, i));
				 i += UnsignedInteger.length();
				 	 
           	 // The width comes from MotoReportTriggerType.length() and not from the input, so
           	 // exactly that many bits are taken after the two header words, however long the input
           	 // is.
           	 fieldLen = MotoReportTriggerType.length();
         motoReportTrigger=new MotoReportTriggerType(binary.subList(i, fieldLen));
           i = i + fieldLen;
  }


public MotoReportTriggerType getMotoReportTrigger()
{
  return this.motoReportTrigger;
}

@Override
public String getName() { 
	return "MotoROReportTrigger";
}

public void setMotoReportTrigger(MotoReportTriggerType v) {
                this.motoReportTrigger = v;
}

			   /**
			    * constructor from a Custom parameter.
			    *
			    * @param custom the Custom parameter to be decoded.
			    */
			    public MotoROReportTrigger(Custom custom) {
	   // Re-encodes the Custom and decodes the result, so the trigger value is read from the
	   // Custom's encoded bits.
	   decodeBinary(custom.encodeBinary());
			    }
}
