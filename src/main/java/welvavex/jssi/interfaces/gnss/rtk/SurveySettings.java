package welvavex.jssi.interfaces.gnss.rtk;

import java.util.Collection;

/**
 * Class for setting link parameter, correction source settings, survey features and datum transformation object to start survey. It contains a constructor with three arguments, with two arguments and with four arguments.
 * The class SurveySettings includes the following public objects: {@link ILinkParameter}, {@link ICorrectionDataSource}, a {@link Collection} of {@link IRTKFeature}s and (optional) 
 * the {@link IDatumTransformationTimeDependent}.
 */
public class SurveySettings {
	private ILinkParameter linkParameter;
	private ICorrectionDataSource correctionDataSource;
	private Collection<IRTKFeature> rtkFeatures;
	private IDatumTransformationTimeDependent datumTransformation;
	
	/**
	 * Creates survey settings object with provided link Parameter settings, correction data source settings, RTK features and DatumTransformation instances.
	 *
	 * @param linkParameter 
	 *            object representing communication parameter settings. See {@link ILinkParameter}.
	 * @param correctionDataSource 
	 *            object representing correction data source settings. See {@link ICorrectionDataSource}
	 * @param rtkFeatures 
	 *            a {@link Collection} for optional RTK features. See {@link IRTKFeature}
	 * @param datumTransformation 
	 *            (optional) transformation settings to be applied. See {@link IDatumTransformationTimeDependent}
	 */
	public SurveySettings( final ILinkParameter linkParameter, final ICorrectionDataSource correctionDataSource, final Collection<IRTKFeature> rtkFeatures, IDatumTransformationTimeDependent datumTransformation) {
		this.linkParameter = linkParameter;
		this.correctionDataSource = correctionDataSource;
		this.rtkFeatures = rtkFeatures;
		this.datumTransformation = datumTransformation;
	}
	
	/**
	 * Creates survey settings object with provided link Parameter settings, correction data source settings and RTK features instances.
	 *
	 * @param linkParameter 
	 *            object representing communication parameter settings. See {@link ILinkParameter}.
	 * @param correctionDataSource 
	 *            object representing correction data source settings. See {@link ICorrectionDataSource}
	 * @param rtkFeatures 
	 *            a {@link Collection} for optional RTK features. See {@link IRTKFeature}
	 */
	public SurveySettings( final ILinkParameter linkParameter, final ICorrectionDataSource correctionDataSource, final Collection<IRTKFeature> rtkFeatures) {
		this(linkParameter, correctionDataSource, rtkFeatures, null);
	}
	
	/**
	 * Creates survey settings object with provided link Parameter settings and correction data source settings instances.
	 *
	 * @param linkParameter 
	 *            object representing communication parameter settings. See {@link ILinkParameter}.
	 * @param correctionDataSource 
	 *            object representing correction data source settings. See {@link ICorrectionDataSource}
	 */
	public SurveySettings( final ILinkParameter linkParameter, final ICorrectionDataSource correctionDataSource) {
		this(linkParameter, correctionDataSource, null);
	}
	
	/**
	 * Get LinkParameter object of the related SurveySettings.
	 * @return linkParameter instance
	 */
	public ILinkParameter getLinkParameter( ) {
		return linkParameter;
	}
	
	/**
	 * Get CorrectionDataSource object of the related SurveySettings.
	 * @return correctionDataSource instance
	 */
	public ICorrectionDataSource getCorrectionDataSource( ) {
		return correctionDataSource;
	}
	
	/**
	 * Get Collection of RTKFeatures of the related SurveySettings.
	 * @return Collection of optional rtkFeatures
	 */
    public Collection<IRTKFeature> getFeatures( ) {
    	return rtkFeatures;
    }
    
	/**
	 * Get IDatumTransformationTimeDependent object of the related SurveySettings.
	 * @return datumTransformation instance
	 */
    public IDatumTransformationTimeDependent getDatumTransformation( ) {
    	return datumTransformation;
    }
}
