/*
 * Holds a vendor custom parameter with subtype 507 carrying three UnsignedInteger values,
 * timeSinceFirst, timeSinceLast and generic, and converts it to and from an LLRPBitList. The
 * encoder writes the vendor identifier, the subtype and the three values in that fixed order. The
 * decoder reads them back at consecutive offsets of UnsignedInteger.length() bits, so both methods
 * must change together if a field is added or moved. A constructor either presets the vendor and
 * subtype for a new object or decodes an existing bit list or Custom parameter.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

@SuppressWarnings("unused")
public class MotoPortalDirectionalityEngineerParameter extends Custom  {


        // Parameter fields
    public UnsignedInteger timeSinceFirst;
    public UnsignedInteger timeSinceLast;
    public UnsignedInteger generic;
    
    /**
	 * subtype identification number.
	 */
    public final static int PARAMETER_SUBTYPE = 507;
    public static final Logger logger = Logger.getLogger(MotoPortalDirectionalityEngineerParameter.class);

	/**
	 * constructor.
	 */

    public MotoPortalDirectionalityEngineerParameter(){
				super();
						// A default-built object already carries vendor 161 and subtype 507; the
						// three values still have to be set before encoding.
						vendorIdentifier = new UnsignedInteger(161);
				parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE); 

    }




    

			   /**
			    * constructor from binarydecoder.
			    *
			    * @param binary the binary string to be decoded.
			    */
			    public MotoPortalDirectionalityEngineerParameter(LLRPBitList binary) {
						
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

  		//--- Encode timeSinceFirst ---
		if (this.timeSinceFirst == null) {
			logger.warn(" timeSinceFirst not set");
		} 
		// Field order here is the wire layout: decodeBinarySpecific expects timeSinceFirst, then
		// timeSinceLast, then generic.
		result.append(this.timeSinceFirst.encodeBinary());

  		//--- Encode timeSinceLast ---
		if (this.timeSinceLast == null) {
			logger.warn(" timeSinceLast not set");
		} 
		result.append(this.timeSinceLast.encodeBinary());

  		//--- Encode generic ---
		if (this.generic == null) {
			logger.warn(" generic not set");
		} 
		result.append(this.generic.encodeBinary());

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
						// Every field has the same width, so the offset grows by
						// UnsignedInteger.length() per field. With a 32-bit width, the subtype
						// starts at bit 32, timeSinceFirst at 64, timeSinceLast at 96 and generic
						// at 128.
						vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(binary, 0));
				 i += UnsignedInteger.length();
   					parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(binary, i));
				 i += UnsignedInteger.length();
   					timeSinceFirst = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(binary, i));
				 i += UnsignedInteger.length();
   					timeSinceLast = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(binary, i));
				 i += UnsignedInteger.length();
   					generic = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(binary, i));
				 i += UnsignedInteger.length();
				 	 
  }


public UnsignedInteger getGeneric()
{
  return this.generic;
}

@Override
public String getName() { 
	return "MotoPortalDirectionalityEngineerParameter";
}

public UnsignedInteger getTimeSinceFirst()
{
  return this.timeSinceFirst;
}

public UnsignedInteger getTimeSinceLast()
{
  return this.timeSinceLast;
}

public void setGeneric(UnsignedInteger v) {
                this.generic = v;
}

public void setTimeSinceFirst(UnsignedInteger v) {
                this.timeSinceFirst = v;
}

public void setTimeSinceLast(UnsignedInteger v) {
                this.timeSinceLast = v;
}

			   /**
			    * constructor from a Custom parameter.
			    *
			    * @param custom the Custom parameter to be decoded.
			    */
			    public MotoPortalDirectionalityEngineerParameter(Custom custom) {
	   // Re-encodes the Custom and decodes the result, turning a generic parameter into this typed
	   // form.
	   decodeBinary(custom.encodeBinary());
			    }
}
