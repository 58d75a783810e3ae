/*
 * Holds a vendor custom parameter with subtype 275 describing one event and converts it to and
 * from an LLRPBitList. The event is a DATETIME microseconds value, a source identifier and a
 * confidence byte, encoded and decoded in that order after the vendor and subtype words. Each
 * field's width is fixed by its type's length(), so the decoder finds every field by adding those
 * widths to a running bit offset. MotoPortalDirectionalityEventList decodes each of its nested
 * parameters through this class's bit-list constructor.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedLong_DATETIME;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

@SuppressWarnings("unused")
public class MotoPortalDirectionalityEventEntry extends Custom  {


        // Parameter fields
    public UnsignedLong_DATETIME microseconds;
    public UnsignedShort sourceID;
    public UnsignedByte confidence;
    
    /**
	 * subtype identification number.
	 */
    public final static int PARAMETER_SUBTYPE = 275;
    public static final Logger logger = Logger.getLogger(MotoPortalDirectionalityEventEntry.class);

	/**
	 * constructor.
	 */

    public MotoPortalDirectionalityEventEntry(){
				super();
						// A default-built object already carries vendor 161 and subtype 275;
						// microseconds, sourceID and confidence must be set before encoding.
						vendorIdentifier = new UnsignedInteger(161);
				parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE); 

    }




    

			   /**
			    * constructor from binarydecoder.
			    *
			    * @param binary the binary string to be decoded.
			    */
			    public MotoPortalDirectionalityEventEntry(LLRPBitList binary) {
						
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

  		//--- Encode microseconds ---
		if (this.microseconds == null) {
			logger.warn(" microseconds not set");
		} 
		// microseconds, sourceID and confidence are appended in the order the decoder reads them.
		// Reordering either side misaligns every field after the change.
		result.append(this.microseconds.encodeBinary());

  		//--- Encode sourceID ---
		if (this.sourceID == null) {
			logger.warn(" sourceID not set");
		} 
		result.append(this.sourceID.encodeBinary());

  		//--- Encode confidence ---
		if (this.confidence == null) {
			logger.warn(" confidence not set");
		} 
		result.append(this.confidence.encodeBinary());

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
   					// The timestamp spans UnsignedLong_DATETIME.length() bits right after the two
   					// header words. With a 64-bit timestamp after two 32-bit words, sourceID
   					// starts at bit 128 and a 16-bit sourceID puts confidence at bit 144.
   					microseconds = new UnsignedLong_DATETIME(binary.subList(i, UnsignedLong_DATETIME.length()));
				 i +=  UnsignedLong_DATETIME.length();
				 					 sourceID = new UnsignedShort(BitListFieldReader.readUnsignedShortBits(binary, i));
				 i += UnsignedShort.length();
 					 confidence = new UnsignedByte(BitListFieldReader.readUnsignedByteBits(binary, i));
				 i += UnsignedByte.length();
				 	 
  }


public UnsignedByte getConfidence()
{
  return this.confidence;
}

public UnsignedLong_DATETIME getMicroseconds()
{
  return this.microseconds;
}

@Override
public String getName() { 
	return "MotoPortalDirectionalityEventEntry";
}

public UnsignedShort getSourceID()
{
  return this.sourceID;
}

public void setConfidence(UnsignedByte v) {
                this.confidence = v;
}

public void setMicroseconds(UnsignedLong_DATETIME v) {
                this.microseconds = v;
}

public void setSourceID(UnsignedShort v) {
                this.sourceID = v;
}

			   /**
			    * constructor from a Custom parameter.
			    *
			    * @param custom the Custom parameter to be decoded.
			    */
			    public MotoPortalDirectionalityEventEntry(Custom custom) {
	   // Re-encodes the Custom and decodes the result, so the event fields are read from the
	   // Custom's encoded bits.
	   decodeBinary(custom.encodeBinary());
			    }
}
