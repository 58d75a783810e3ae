/*
 * Holds a vendor custom parameter with subtype 901 that carries a single DiagnosticsType value.
 * Decoding reads the vendor identifier, subtype and diagnostics type from consecutive positions in
 * the bit list, and encoding appends them in that same order. The no-argument constructor presets
 * the vendor identifier and subtype, so a caller only sets the diagnostics type.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.DiagnosticsType;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

public class MOTO_STOP_READER_DIAGNOSTICS extends Custom
{
	public static final Logger LOGGER = Logger.getLogger(MOTO_STOP_READER_DIAGNOSTICS.class);
	public static final int PARAMETER_SUBTYPE= 901 ;
	/* variable fields */
	public DiagnosticsType diagnosticsTypeParam;


	/**
	 * Returns 0 whatever the content, like the other parameters built on Custom here.
	 */
	public static Integer length() {
		 return 0;
	}

	/* constructors */

			public MOTO_STOP_READER_DIAGNOSTICS(Custom custom) {
		decodeBinary(custom.encodeBinary());
		}

	public MOTO_STOP_READER_DIAGNOSTICS(LLRPBitList list) {
		decodeBinary(list);
	}

	public MOTO_STOP_READER_DIAGNOSTICS() {
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(901);
	}

	@Override
	public final void decodeBinarySpecific(LLRPBitList list) {
		int offset_ = 0;
		// The read starts at bit 0, so list must begin at this parameter's vendor identifier
		// field.
		vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(list,0));
		offset_ += UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(list,offset_));
		offset_ += UnsignedInteger.length();
		// DiagnosticsType reports its own length, so the slice ends exactly where the field does.
		diagnosticsTypeParam = new DiagnosticsType(list.subList(offset_ , DiagnosticsType.length()));
		offset_ += DiagnosticsType.length();
	}

	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList strBitList = new LLRPBitList();
		if(vendorIdentifier==null){
			LOGGER.warn(" vendorIdentifier not set");
		}
		 strBitList.append(vendorIdentifier.encodeBinary());
		if(parameterSubtype==null){
			LOGGER.warn(" parameterSubtype not set");
		}
		 strBitList.append(parameterSubtype.encodeBinary());
		// Precondition: diagnosticsTypeParam must be set before encoding. This check only logs,
		// and the next line calls encodeBinary on it.
		if(diagnosticsTypeParam==null){
			LOGGER.warn(" diagnosticsTypeParam not set");
		}
		 strBitList.append(diagnosticsTypeParam.encodeBinary());
		return strBitList;
	}

	@Override
	public 	String getName() {
		return "MOTO_STOP_READER_DIAGNOSTICS";
	};

	/* methods for LLRP parameter fields */
	public  DiagnosticsType getDiagnosticsTypeParam() {
		return this.diagnosticsTypeParam;
	}


	public  void setDiagnosticsTypeParam(DiagnosticsType diagnosticsTypeParam) {
		this.diagnosticsTypeParam = diagnosticsTypeParam;
	}


}
