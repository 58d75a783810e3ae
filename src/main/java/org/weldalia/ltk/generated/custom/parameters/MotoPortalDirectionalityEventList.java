/*
 * Holds a vendor custom parameter with subtype 274 whose body is a sequence of
 * MotoPortalDirectionalityEventEntry parameters, and converts it to and from an LLRPBitList. The
 * encoder writes the vendor identifier, the subtype and then each entry's full encoding in list
 * order. The decoder reads the two header words, then splits the rest into nested parameters by
 * their length fields and decodes each one as an entry. Every constructor creates the list, each
 * decode rebuilds it, and the getter and setter share it with callers by reference.
 */
package org.weldalia.ltk.generated.custom.parameters;

import java.util.LinkedList;
import java.util.List;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.UnsignedIntReader;

@SuppressWarnings("unused")
public class MotoPortalDirectionalityEventList extends Custom  {


        // Parameter fields
    public List motoPortalDirectionalityEventEntryList;
    
    /**
	 * subtype identification number.
	 */
    public final static int PARAMETER_SUBTYPE = 274;
    public static final Logger logger = Logger.getLogger(MotoPortalDirectionalityEventList.class);

	/**
	 * constructor.
	 */

    public MotoPortalDirectionalityEventList(){
				super();
				// Starting with an empty list means a new object encodes as just the two header
				// words until entries are added.
				motoPortalDirectionalityEventEntryList = new LinkedList();
						vendorIdentifier = new UnsignedInteger(161);
				parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE); 

    }


    /**
     * Recreates the list if a setter left it null, then appends, so entries keep the order they
     * were added in.
     */
    public void addToMotoPortalDirectionalityEventEntryList(MotoPortalDirectionalityEventEntry v){
        if (motoPortalDirectionalityEventEntryList == null) {
                motoPortalDirectionalityEventEntryList = new LinkedList();
        }
        motoPortalDirectionalityEventEntryList.add(v);
    }
    

			   /**
			    * constructor from binarydecoder.
			    *
			    * @param binary the binary string to be decoded.
			    */
			    public MotoPortalDirectionalityEventList(LLRPBitList binary) {
						motoPortalDirectionalityEventEntryList = new LinkedList();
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

if (this.motoPortalDirectionalityEventEntryList == null) {
			logger.info(" motoPortalDirectionalityEventEntryList not set");
		} 
 		 // Each entry contributes its complete header and body, which is what lets the decoder
 		 // split entries by length.
 		 for (MotoPortalDirectionalityEventEntry val : (List<MotoPortalDirectionalityEventEntry>) motoPortalDirectionalityEventEntryList) { 
 		 	result.append(val.encodeBinary()); 
 		 } 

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
				 	 
// Decoding replaces the list, so any entries added before are dropped.
motoPortalDirectionalityEventEntryList = new LinkedList();
	while ( (i < binary.length() )) {
    LLRPBitList  tBin;
    	// read the parameter type
        SignedShort t = new SignedShort(binary.subList(i + 6, 10));

		// read n-bit field value/message/parameter from the input-stream.
        int tLength = 0;
        // The byte length times 8 gives bits, so an entry whose length field reads 19 spans 152
        // bits. A zero length, or one reaching past the remaining input, throws
        // IllegalArgumentException.
        tLength =  (new UnsignedShort(binary.subList(i + 16, 16))).toShort() * 8;
        if (tLength <= 0 || tLength > binary.length() - i) {
            throw new IllegalArgumentException("invalid parameter length " + tLength);
        }
       	tBin = binary.subList(i, tLength);
        // Because the length check keeps tLength within the remaining bits, i stays on parameter
        // boundaries and the loop ends exactly at the end of the input.
        i = i + tLength;
 		 motoPortalDirectionalityEventEntryList.add(new MotoPortalDirectionalityEventEntry(tBin));
	}	
  }


public List<MotoPortalDirectionalityEventEntry> getMotoPortalDirectionalityEventEntryList()
{
  return this.motoPortalDirectionalityEventEntryList;
}

@Override
public String getName() { 
	return "MotoPortalDirectionalityEventList";
}

public void setMotoPortalDirectionalityEventEntryList(List<MotoPortalDirectionalityEventEntry> list) {
                this.motoPortalDirectionalityEventEntryList = list;
}

			   /**
			    * constructor from a Custom parameter.
			    *
			    * @param custom the Custom parameter to be decoded.
			    */
			    public MotoPortalDirectionalityEventList(Custom custom) {
						motoPortalDirectionalityEventEntryList = new LinkedList();
	   // Re-encodes the Custom and decodes the result, so the entries are parsed from the Custom's
	   // encoded body.
	   decodeBinary(custom.encodeBinary());
			    }
}
