"""The auth host (token grants, user verification, revoke) and the account endpoints of the shop's
mobile API: registration, account data, identity, e-mail and password change, password reset,
consents, basket settings, baskets of the account, authorization codes, deletion, shipment and
invoice profiles, the tax-payer look-up and the installment calculator settings."""
import base64
import json
import re
import secrets

import accounts
import baskets
import catalog
from accounts import errors, needs_user
from core import DATA, STATE, Answer, iso, now, ok, route

AUTH = 'auth.shop.example'
CLIENT_ID = 'android'
EMAIL = re.compile(r'^[^@\s]+@[^@\s]+\.[^@\s]+$')
CONSENTS = DATA['accounts']['consents']
MIN_PASSWORD = DATA['accounts']['passwordMinLength']
STATE.setdefault('passwordResets', [])


def token_error(error, description, status=400):
    """The OAuth error body the app reads (TokenErrorResponse)."""
    return Answer(status, {'error': error, 'error_description': description})


def id_token_claims(id_token):
    """The claims of an OpenID id token (a JWT): its middle part, base64url-encoded JSON. The
    stand-in trusts the claims; it has no key to check the signature with."""
    try:
        part = id_token.split('.')[1]
        claims = json.loads(base64.urlsafe_b64decode(part + '=' * (-len(part) % 4)))
    except (IndexError, ValueError):
        return None
    return claims if isinstance(claims, dict) and EMAIL.match(claims.get('email') or '') else None


# ---- the auth host ------------------------------------------------------------------------------

@route('POST', r'[^/]+/Token', host=AUTH, shop=False)
def token(req):
    f = req.form()
    if f.get('client_id') != CLIENT_ID:
        return token_error('invalid_client', 'Unknown client.')
    grant = f.get('grant_type')
    if grant == 'password':
        account = accounts.account_by_email(f.get('username'))
        if account is None or account['password'] is None or account['password'] != f.get('password'):
            return token_error('invalid_grant', 'The e-mail or password is incorrect.')
        return ok(accounts.issue_tokens(account))
    if grant == 'refresh_token':
        account_id = STATE['refresh'].pop(f.get('refresh_token'), None)
        account = STATE['accounts'].get(account_id)
        if account is None:
            return token_error('invalid_grant', 'The refresh token is not valid.')
        return ok(accounts.issue_tokens(account))
    if grant == 'fingerprint':
        code = STATE['auth_codes'].get(f.get('code'))
        account = STATE['accounts'].get(code['id']) if code and code['expires'] > now() else None
        if account is None:
            return token_error('invalid_grant', 'The authorization code is not valid.')
        return ok(accounts.issue_tokens(account))
    if grant == 'urn:ietf:params:oauth:grant-type:token-exchange':
        claims = id_token_claims(f.get('subject_token') or '') if f.get('subject_token_type') == 'id_token' else None
        if claims is None:
            return token_error('invalid_grant', 'The id token is not valid.')
        account = accounts.account_by_email(claims['email'])
        if account is None:
            return token_error('invalid_grant', 'No account is registered for %s.' % claims['email'])
        connected = not account['external']
        account['external'] = True
        return ok(dict(accounts.issue_tokens(account), account_connected=connected))
    return token_error('unsupported_grant_type', 'Unknown grant type %s.' % grant)


@route('POST', r'[^/]+/user/verify', host=AUTH, shop=False)
def verify_user(req):
    claims = id_token_claims(req.json().get('idToken') or '')
    if claims is None:
        return token_error('invalid_grant', 'The id token is not valid.')
    account = accounts.account_by_email(claims['email'])
    name = claims.get('given_name') or (claims.get('name') or '').split(' ')[0]
    surname = claims.get('family_name') or ' '.join((claims.get('name') or '').split(' ')[1:])
    return ok({'EmailRegistered': account is not None, 'UserStatus': 'Active' if account else 'NotRegistered',
               'TokenUserData': {'Email': claims['email'], 'Name': name, 'Surname': surname}})


@route('POST', r'[^/]+/revoke', host=AUTH, shop=False)
def revoke(req):
    f = req.form()
    if f.get('client_id') != CLIENT_ID:
        return token_error('invalid_client', 'Unknown client.')
    STATE['refresh'].pop(f.get('token'), None)
    STATE['access'].pop(f.get('token'), None)
    return ok(None)


# ---- account JSON -----------------------------------------------------------------------------

def consents_for(context):
    """The consents of one or more (comma-separated) contexts, or named by their codes."""
    wanted = {c.strip() for c in (context or '').split(',') if c.strip()}
    return [c for c in CONSENTS if wanted & set(c['contexts']) or c['Code'] in wanted]


def consent_json(c):
    return {'Code': c['Code'], 'Text': c['Text'], 'ExtendedText': c['ExtendedText'], 'Required': c['Required'],
            'ContextCode': c['contexts'][0]}


def account_baskets(account):
    return [baskets.find(t) for t in account['baskets'] if baskets.find(t)]


def shipment_profile_json(p):
    return {'ResourceId': p['ResourceId'], 'RecipientName': p.get('RecipientName'), 'Lines': p.get('Lines'),
            'City': p.get('City'), 'PostCode': p.get('PostCode'), 'Country': p.get('Country') or 'PL',
            'Email': p.get('Email'), 'PhoneNumber': p.get('PhoneNumber')}


def invoice_profile_json(p):
    d = p['Data']
    return {'ResourceId': p['ResourceId'], 'Name': d['CustomerName'], 'Lines': [d['Address']], 'City': d['City'],
            'PostCode': d['PostCode'], 'Country': 'PL', 'TaxNumber': d.get('TaxNumber'),
            'EDocumentAccepted': d['EDocumentAccepted']}


def basket_settings_json(account):
    deps = []
    for x in account['departments']:
        d = catalog.department(x['Id'])
        if d:
            deps.append({'Id': int(d['id']), 'Name': d['name'], 'IsActive': True, 'Address': ', '.join(d['lines']),
                         'City': d['city'], 'PostCode': d['postCode'], 'OpenHours': catalog.open_hours(d),
                         'OpenHoursStructured': [{'DayOfWeek': h['days'], 'OpenHour': h['open'], 'CloseHour': h['close']}
                                                 for h in d['hours']],
                         'LastUsedDate': iso(x['LastUsedDate'])})
    points = []
    for x in account['deliveryPoints']:
        p = baskets.point(x['Code'])
        if p:
            points.append({'Code': p['id'], 'Provider': x['Provider'], 'IsActive': p['active'], 'Street': p['street'],
                           'BuildingNumber': p['building'], 'City': p['city'], 'PostCode': p['postCode'],
                           'LocationDescription': p['description'], 'LastUsedDate': iso(x['LastUsedDate']),
                           'TypeLabel': p['typeLabel']})
    return {'Departments': deps, 'DeliveryPoints': points,
            'LastUsedShipmentMethodId': account['lastShipmentMethodId'],
            'LastUsedPaymentMethodId': account['lastPaymentMethodId']}


def identity_json(account):
    return {'FirstName': account['firstName'], 'LastName': account['lastName'], 'Email': account['email'],
            'PhoneNumber': account['phone'], 'TrackingId': account['id'],
            'LastPasswordChange': iso(account['lastPasswordChange'])}


def account_json(account):
    company = next((p for p in account['invoiceProfiles'] if p['Data'].get('TaxNumber')), None)
    return {'AccountId': account['id'],
            'Baskets': [baskets.header_json(b) for b in account_baskets(account)],
            'Consents': [{'Code': c['Code'], 'IsSelected': bool(account['consents'].get(c['Code'])), 'IsRequested': False}
                         for c in consents_for('account')],
            'Identity': identity_json(account),
            'InvoiceProfiles': [invoice_profile_json(p) for p in account['invoiceProfiles']],
            'PaymentProfiles': [],
            'ShipmentProfiles': [shipment_profile_json(p) for p in account['shipmentProfiles']],
            'B2B': {'TaxNumber': company['Data']['TaxNumber'], 'Active': True} if company else None,
            'CustomerBasketSettings': basket_settings_json(account),
            'AuthenticationType': ('Hybrid' if account['password'] else 'External') if account['external'] else 'Classic'}


# ---- validation -----------------------------------------------------------------------------

def password_problem(password):
    if not password or len(password) < MIN_PASSWORD:
        return 'The password needs at least %d characters.' % MIN_PASSWORD
    if not re.search(r'\d', password) or not re.search(r'[A-Za-z]', password):
        return 'The password needs a letter and a digit.'
    return None


def name_problems(first, last):
    out = []
    if not (first or '').strip():
        out.append(('Required', 'Give your first name.', 'FirstName'))
    if not (last or '').strip():
        out.append(('Required', 'Give your last name.', 'LastName'))
    return out


def phone_problem(phone):
    digits = re.sub(r'[\s+-]', '', phone or '')
    return None if re.fullmatch(r'\d{9,11}', digits) else 'Give a phone number of 9 digits.'


# ---- account endpoints ----------------------------------------------------------------------

@route('POST', r'Account')
def register(req):
    body = req.json()
    ident = body.get('AccountIdentity') or {}
    auth = body.get('AccountAuthData') or {}
    email = (ident.get('Email') or auth.get('Username') or '').strip()
    external = bool(auth.get('IsExternalProvider'))
    problems = name_problems(ident.get('FirstName'), ident.get('LastName'))
    if not EMAIL.match(email):
        problems.append(('InvalidEmail', 'Give a valid e-mail address.', 'Email'))
    elif accounts.account_by_email(email):
        problems.append(('EmailAlreadyRegistered', 'An account with this e-mail already exists.', 'Email'))
    if not external and password_problem(auth.get('Password')):
        problems.append(('InvalidPassword', password_problem(auth.get('Password')), 'Password'))
    selected = {c['Code'] for c in body.get('Consents') or [] if c.get('IsSelected')}
    for c in consents_for('registration'):
        if c['Required'] and c['Code'] not in selected:
            problems.append(('RequiredConsentNotAccepted', 'Accept: %s' % c['Text'], 'Consents'))
    if problems:
        return errors(400, problems)
    account = accounts.new_account(email, None if external else auth.get('Password'), ident['FirstName'].strip(),
                                   ident['LastName'].strip(), ident.get('PhoneNumber'),
                                   {c: True for c in selected}, external=external)
    b = baskets.find(body.get('BasketToken'))
    if b is not None and b['owner'] is None:
        b['owner'] = account['id']
        account['baskets'].insert(0, b['token'])
    return ok(None)


@route('GET', r'Account')
@needs_user
def get_account(req, account):
    return ok(account_json(account))


@route('PUT', r'Account')
@needs_user
def update_account(req, account):
    body = req.json()
    ident = body.get('Identity') or {}
    problems = name_problems(ident.get('FirstName'), ident.get('LastName'))
    if problems:
        return errors(400, problems)
    account['firstName'], account['lastName'] = ident['FirstName'].strip(), ident['LastName'].strip()
    account['phone'] = ident.get('PhoneNumber') or account['phone']
    for c in body.get('Consents') or []:
        account['consents'][c['Code']] = bool(c['IsSelected'])
    return ok(None)


@route('GET', r'Account/Summary')
@needs_user
def summary(req, account):
    import api_orders
    import api_lists
    mine = account_baskets(account)
    last = api_orders.orders_of(account)[:1]
    lists = api_lists.lists_of(account)
    return ok({'AccountId': account['id'], 'Identity': identity_json(account),
               'BasketHeader': baskets.header_json(mine[0]) if mine else None,
               'LastOrderSummary': api_orders.summary_json(last[0]) if last else None,
               'ObservedProductsCount': len(observed(account)),
               'PromotionsCount': len(baskets.PROMO_CODES),
               'LastUpdatedPurchaseList': api_lists.info_json(max(lists, key=lambda x: x['updated'])) if lists else None})


def observed(account):
    """The products the account waits for (the availability notices asked for with its e-mail,
    kept by api_products.py)."""
    try:
        import api_products
        requests = api_products.S['info_requests']
    except (ImportError, AttributeError, KeyError):
        return set()
    return {r['product'] for r in requests if r['email'].lower() == account['email'].lower()}


@route('PUT', r'Account/Identity')
@needs_user
def update_identity(req, account):
    body = req.json()
    problems = name_problems(body.get('FirstName'), body.get('LastName'))
    if phone_problem(body.get('PhoneNumber')):
        problems.append(('InvalidPhoneNumber', phone_problem(body.get('PhoneNumber')), 'PhoneNumber'))
    if problems:
        return errors(400, problems)
    account['firstName'], account['lastName'] = body['FirstName'].strip(), body['LastName'].strip()
    account['phone'] = body['PhoneNumber'].strip()
    return ok(None)


@route('PUT', r'Account/AuthData')
@needs_user
def update_auth_data(req, account):
    body = req.json()
    if account['password'] is not None and body.get('CurrentPassword') != account['password']:
        return errors(400, [('InvalidPassword', 'The current password is incorrect.', 'CurrentPassword')])
    problems = []
    email = (body.get('Username') or '').strip()
    if email and email.lower() != account['email'].lower():
        if not EMAIL.match(email):
            problems.append(('InvalidEmail', 'Give a valid e-mail address.', 'Username'))
        elif accounts.account_by_email(email):
            problems.append(('EmailAlreadyRegistered', 'An account with this e-mail already exists.', 'Username'))
    if body.get('Password') and password_problem(body['Password']):
        problems.append(('InvalidPassword', password_problem(body['Password']), 'Password'))
    if problems:
        return errors(400, problems)
    if email:
        account['email'] = email
    if body.get('Password'):
        account['password'] = body['Password']
        account['lastPasswordChange'] = now()
    return ok(None)


@route('PUT', r'Account/CustomerBasketSettings')
@needs_user
def update_basket_settings(req, account):
    body = req.json()
    parse = lambda ts: iso_ts(ts)
    if body.get('Departments') is not None:
        account['departments'] = [{'Id': int(d['Id']), 'LastUsedDate': parse(d['LastUsedDate'])} for d in body['Departments']
                                  if catalog.department(d['Id'])]
    if body.get('DeliveryPoints') is not None:
        account['deliveryPoints'] = [{'Code': p['Code'], 'Provider': int(p['Provider']), 'LastUsedDate': parse(p['LastUsedDate'])}
                                     for p in body['DeliveryPoints'] if p.get('Code') and baskets.point(p['Code'])]
    account['lastShipmentMethodId'] = int(body.get('LastUsedShipmentMethodId') or 0)
    account['lastPaymentMethodId'] = int(body.get('LastUsedPaymentMethodId') or 0)
    return ok(None)


def iso_ts(text):
    import time
    text = re.sub(r'\.\d+', '', text or '')
    try:
        return time.mktime(time.strptime(text, '%Y-%m-%dT%H:%M:%SZ')) - time.timezone
    except ValueError:
        return now()


@route('PUT', r'Account/Consents')
@needs_user
def update_consents(req, account):
    body = req.json()
    known = {c['Code']: c for c in CONSENTS}
    values = body.get('ConsentValues') or []
    for v in values:
        if v.get('Code') not in known:
            return errors(400, [('UnknownConsent', 'There is no consent %s.' % v.get('Code'), 'Code')])
        if known[v['Code']]['Required'] and not v.get('IsSelected') and 'account' in known[v['Code']]['contexts']:
            return errors(400, [('RequiredConsentNotAccepted', 'This consent can not be withdrawn: %s' % known[v['Code']]['Text'],
                                 'Code')])
    for v in values:
        account['consents'][v['Code']] = bool(v.get('IsSelected'))
    return ok(None)


@route('POST', r'Account/ForceLogout')
@needs_user
def force_logout(req, account):
    accounts.drop_tokens(account)
    return ok(None)


@route('POST', r'Account/PasswordReset')
def password_reset(req):
    email = (req.json().get('Email') or '').strip()
    if not EMAIL.match(email):
        return errors(400, [('InvalidEmail', 'Give a valid e-mail address.', 'Email')])
    account = accounts.account_by_email(email)
    # A reset link would go by e-mail; the stand-in notes the request. Unknown addresses get the
    # same answer, so the call tells nobody which addresses have accounts.
    STATE['passwordResets'].append({'email': email, 'account': account['id'] if account else None,
                                    'code': secrets.token_hex(8), 'time': now()})
    return ok(None)


@route('POST', r'Account/Baskets')
@needs_user
def add_baskets(req, account):
    for t in req.args('basketTokens'):
        b = baskets.find(t)
        if b is None:
            return errors(404, [('NotFound', 'There is no basket %s.' % t, 'basketToken')])
        if b['owner'] not in (None, account['id']):
            return errors(403, [('Forbidden', 'The basket belongs to another account.', 'basketToken')])
        b['owner'] = account['id']
        if t in account['baskets']:
            account['baskets'].remove(t)
        account['baskets'].insert(0, t)
    return ok([baskets.header_json(b) for b in account_baskets(account)])


@route('POST', r'Account/AuthorizationCodes')
@needs_user
def authorization_code(req, account):
    label = (req.json().get('Label') or '').strip()
    if not label:
        return errors(400, [('Required', 'Give the device a name.', 'Label')])
    code = secrets.token_urlsafe(24)
    STATE['auth_codes'][code] = {'id': account['id'], 'label': label, 'expires': now() + accounts.AUTH_CODE_TTL}
    return ok({'Value': code})


@route('DELETE', r'Account')
@needs_user
def delete_account(req, account):
    accounts.drop_tokens(account)
    for code in [c for c, v in STATE['auth_codes'].items() if v['id'] == account['id']]:
        del STATE['auth_codes'][code]
    for b in account_baskets(account):
        b['owner'] = None
    del STATE['accounts'][account['id']]
    return ok(None)


@route('GET', r'Consents')
def get_consents(req):
    if not req.arg('consentContextCode'):
        return errors(400, [('Required', 'Name the consent context.', 'consentContextCode')])
    return ok([consent_json(c) for c in consents_for(req.arg('consentContextCode'))])


# ---- shipment and invoice profiles ---------------------------------------------------------------

def shipment_problems(body):
    out = []
    if not (body.get('ProfileName') or '').strip():
        out.append(('Required', 'Name the address.', 'ProfileName'))
    if not (body.get('RecipientName') or '').strip():
        out.append(('Required', 'Give the recipient.', 'RecipientName'))
    if body.get('PhoneNumber') is not None and phone_problem(body['PhoneNumber']):
        out.append(('InvalidPhoneNumber', phone_problem(body['PhoneNumber']), 'PhoneNumber'))
    if body.get('Email') and not EMAIL.match(body['Email']):
        out.append(('InvalidEmail', 'Give a valid e-mail address.', 'Email'))
    if body.get('Lines') is not None or body.get('Method') in (None, 'Courier'):
        if not [x for x in body.get('Lines') or [] if x.strip()]:
            out.append(('Required', 'Give the street and number.', 'Lines'))
        # The saved-data form sends the digits only (its mask draws the dash); the checkout puts
        # the dash in (PostCodeFormatter) when it reads a saved one.
        if not re.fullmatch(r'\d{2}-?\d{3}', body.get('PostCode') or ''):
            out.append(('InvalidPostCode', 'Give a post code like 00-001.', 'PostCode'))
        if not (body.get('City') or '').strip():
            out.append(('Required', 'Give the city.', 'City'))
    return out


def invoice_problems(body):
    d = body.get('Data') or {}
    out = []
    if not (d.get('CustomerName') or '').strip():
        out.append(('Required', 'Give the name on the invoice.', 'CustomerName'))
    if not (d.get('Address') or '').strip():
        out.append(('Required', 'Give the address.', 'Address'))
    if not re.fullmatch(r'\d{2}-?\d{3}', d.get('PostCode') or ''):
        out.append(('InvalidPostCode', 'Give a post code like 00-001.', 'PostCode'))
    if not (d.get('City') or '').strip():
        out.append(('Required', 'Give the city.', 'City'))
    if d.get('TaxNumber') and not valid_nip(d['TaxNumber']):
        out.append(('InvalidTaxNumber', 'The tax number is not valid.', 'TaxNumber'))
    return out


def valid_nip(text):
    """A Polish tax number (NIP): ten digits whose weighted sum checks the last one."""
    digits = re.sub(r'\D', '', text or '')
    if len(digits) != 10:
        return False
    weights = [6, 5, 7, 2, 3, 4, 5, 6, 7]
    return sum(int(d) * w for d, w in zip(digits, weights)) % 11 == int(digits[9])


def find_profile(account, kind, pid):
    return next((p for p in account[kind] if p['ResourceId'] == pid), None)


def not_found_profile(pid):
    return errors(404, [('NotFound', 'There is no profile %s.' % pid, 'ResourceId')])


@route('POST', r'Account/Profiles/Shipments')
@needs_user
def add_shipment(req, account):
    body = req.json()
    problems = shipment_problems(body)
    if problems:
        return errors(400, problems)
    return ok(accounts.add_profile(account, 'shipmentProfiles', body)['ResourceId'])


@route('PUT', r'Account/Profiles/Shipments/(?P<id>[^/]+)')
@needs_user
def update_shipment(req, account):
    profile = find_profile(account, 'shipmentProfiles', req.params['id'])
    if profile is None:
        return not_found_profile(req.params['id'])
    body = req.json()
    problems = shipment_problems(body)
    if problems:
        return errors(400, problems)
    profile.update(body)
    return ok(None)


@route('DELETE', r'Account/Profiles/Shipments/(?P<id>[^/]+)')
@needs_user
def remove_shipment(req, account):
    profile = find_profile(account, 'shipmentProfiles', req.params['id'])
    if profile is None:
        return not_found_profile(req.params['id'])
    account['shipmentProfiles'].remove(profile)
    return ok(None)


@route('POST', r'Account/Profiles/Invoices')
@needs_user
def add_invoice(req, account):
    body = req.json()
    problems = invoice_problems(body)
    if problems:
        return errors(400, problems)
    return ok(accounts.add_profile(account, 'invoiceProfiles', body)['ResourceId'])


@route('PUT', r'Account/Profiles/Invoices/(?P<id>[^/]+)')
@needs_user
def update_invoice(req, account):
    profile = find_profile(account, 'invoiceProfiles', req.params['id'])
    if profile is None:
        return not_found_profile(req.params['id'])
    body = req.json()
    problems = invoice_problems(body)
    if problems:
        return errors(400, problems)
    profile.update(body)
    return ok(None)


@route('DELETE', r'Account/Profiles/Invoices/(?P<id>[^/]+)')
@needs_user
def remove_invoice(req, account):
    profile = find_profile(account, 'invoiceProfiles', req.params['id'])
    if profile is None:
        return not_found_profile(req.params['id'])
    account['invoiceProfiles'].remove(profile)
    return ok(None)


# ---- payments -----------------------------------------------------------------------------------

@route('GET', r'Payments/TaxPayer/(?P<nip>[^/]+)')
def tax_payer(req):
    nip = re.sub(r'\D', '', req.params['nip'])
    if not valid_nip(nip):
        return errors(400, [('InvalidTaxNumber', 'The tax number is not valid.', 'TaxNumber')])
    payer = next((t for t in DATA['accounts']['taxPayers'] if t['TaxNumber'] == nip), None)
    if payer is None:
        return errors(404, [('NotFound', 'No tax payer is registered under %s.' % nip, 'TaxNumber')])
    return ok(payer)


@route('GET', r'Payments/InstallmentCalculatorSettings')
def installment_settings(req):
    ids = {int(x) for x in req.args('lineId') if x.isdigit()}
    keys = ('Id', 'Title', 'PaymentMethodId', 'AnnualInterestRateText', 'FurtherStepsText', 'SelfDepositAvailable',
            'DefaultInstallmentCount', 'MinValue', 'MaxValue', 'MinimumInstallmentNumber', 'MaximumInstallmentNumber',
            'MinimumInstallmentValueRatio', 'Percentages')
    lines = [c for c in baskets.CHECKOUT['creditLines'] if not ids or c['Id'] in ids]
    return ok([dict({k: c[k] for k in keys}, Photo=None) for c in lines])
