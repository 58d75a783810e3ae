/*
 * Holds a vendor custom parameter with subtype 502 whose only field is an UnsignedByte duty cycle
 * index, and converts it to and from an LLRPBitList. The encoder writes the vendor identifier, the
 * subtype and the index. The decoder reads them back at offsets that grow by each type's length().
 * A constructor either presets the vendor and subtype for a new object or decodes an existing bit
 * list or Custom parameter.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

@SuppressWarnings("unused")
public class MotoRadioDutyCycle extends Custom  {


        // Parameter fields
    public UnsignedByte dutyCycleIndex;
    
    /**
	 * subtype identification number.
	 */
    public final static int PARAMETER_SUBTYPE = 502;
    public static final Logger logger = Logger.getLogger(MotoRadioDutyCycle.class);

	/**
	 * constructor.
	 */

    public MotoRadioDutyCycle(){
				super();
						// A default-built object already carries vendor 161 and subtype 502, so
						// only dutyCycleIndex must be set before encoding.
						vendorIdentifier = new UnsignedInteger(161);
				parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE); 

    }




    

			   /**
			    * constructor from binarydecoder.
			    *
			    * @param binary the binary string to be decoded.
			    */
			    public MotoRadioDutyCycle(LLRPBitList binary) {
						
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

  		//--- Encode dutyCycleIndex ---
		if (this.dutyCycleIndex == null) {
			logger.warn(" dutyCycleIndex not set");
		} 
		// The index is the last field; with 32-bit header words and an 8-bit byte the body spans
		// 72 bits.
		result.append(this.dutyCycleIndex.encodeBinary());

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
						vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(binary, 0));
				 i += UnsignedInteger.length();
   					parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(binary, i));
				 i += UnsignedInteger.length();
 					 // The index starts after two UnsignedInteger words, which is bit 64 with
 					 // 32-bit words.
 					 dutyCycleIndex = new UnsignedByte(BitListFieldReader.readUnsignedByteBits(binary, i));
				 i += UnsignedByte.length();
				 	 
  }


public UnsignedByte getDutyCycleIndex()
{
  return this.dutyCycleIndex;
}

@Override
public String getName() { 
	return "MotoRadioDutyCycle";
}

public void setDutyCycleIndex(UnsignedByte v) {
                this.dutyCycleIndex = v;
}

			   /**
			    * constructor from a Custom parameter.
			    *
			    * @param custom the Custom parameter to be decoded.
			    */
			    public MotoRadioDutyCycle(Custom custom) {
	   // Re-encodes the Custom and decodes the result, so the index is read from the Custom's
	   // encoded bits.
	   decodeBinary(custom.encodeBinary());
			    }
}
